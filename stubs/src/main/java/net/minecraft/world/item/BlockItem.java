// Stand-in for Minecraft's block item: a block's item form, known to Item.BY_BLOCK.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    public BlockItem(Block block) {
        BY_BLOCK.put(block, this);
    }
}
