// Stand-in for Registrate's block entry: the registered block behind its holder.
package com.tterrag.registrate.util.entry;

import java.util.function.Supplier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Wraps a plain supplier, not Registrate's registry holder.
 */
public class BlockEntry<T extends Block> implements Supplier<T> {
    private final Supplier<T> delegate;

    public BlockEntry(Supplier<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T get() {
        return delegate.get();
    }

    public BlockState getDefaultState() {
        return get().defaultBlockState();
    }
}
