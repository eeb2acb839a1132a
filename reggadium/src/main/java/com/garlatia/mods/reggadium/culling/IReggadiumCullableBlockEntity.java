package com.garlatia.mods.reggadium.culling;

import net.minecraft.world.level.block.state.BlockState;

/**
 * Lets {@link ReggadiumCuller} cache a one-byte culling classification and a
 * relative render box on a block entity without knowing its concrete class.
 */
public interface IReggadiumCullableBlockEntity {
    /**
     * Holds one of the ReggadiumCuller KIND_* constants; KIND_UNKNOWN (0) means not yet
     * classified.
     */
    byte reggadium$getBoxKind();
    void reggadium$setBoxKind(byte kind);
    BlockState reggadium$getBoxState();
    /**
     * Six offsets from the block position (min x, y, z, then max x, y, z); null until first
     * measured.
     */
    double[] reggadium$getRelativeBox();
    void reggadium$setRelativeBox(BlockState state, double[] box);
}
