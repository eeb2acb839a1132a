// Stand-in for the Waystones mod's sharestone block: its dye colour, or none for the plain one.
package net.blay09.mods.waystones.block;

import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Block;

public class SharestoneBlock extends Block {
    private final DyeColor color;

    public SharestoneBlock(DyeColor color) {
        this.color = color;
    }

    public DyeColor getColor() {
        return color;
    }
}
