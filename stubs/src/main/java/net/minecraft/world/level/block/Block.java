// Stand-in for Minecraft's block: one default state, numbered in the order blocks are made (the id
// the game sends for a state, e.g. in block-break particle events); its item form is in Item.BY_BLOCK.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;

public class Block implements ItemLike {
    private static final List<BlockState> BLOCK_STATE_REGISTRY = new ArrayList<>();
    private final BlockState defaultBlockState = new BlockState(this);

    public Block() {
        synchronized (BLOCK_STATE_REGISTRY) {
            BLOCK_STATE_REGISTRY.add(defaultBlockState);
        }
    }

    public static int getId(BlockState state) {
        synchronized (BLOCK_STATE_REGISTRY) {
            return state == null ? 0 : Math.max(0, BLOCK_STATE_REGISTRY.indexOf(state));
        }
    }

    public final BlockState defaultBlockState() {
        return defaultBlockState;
    }

    @Override
    public Item asItem() {
        return Item.BY_BLOCK.get(this);
    }
}
