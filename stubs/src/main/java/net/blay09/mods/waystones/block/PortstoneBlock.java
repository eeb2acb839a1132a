// Stand-in for the Waystones mod's portstone block: its dye colour, or none for the plain one.
package net.blay09.mods.waystones.block;

import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Block;

public class PortstoneBlock extends Block {
    private final DyeColor color;

    public PortstoneBlock(DyeColor color) {
        this.color = color;
    }

    public DyeColor getColor() {
        return color;
    }
}
