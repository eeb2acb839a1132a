/*
 * Adds per-block-entity storage for culling data. It holds a box-kind byte that starts as
 * ReggadiumCuller.KIND_UNKNOWN, plus a relative box array stored together with a BlockState.
 */
package com.garlatia.mods.reggadium.mixin.render;

import com.garlatia.mods.reggadium.culling.IReggadiumCullableBlockEntity;
import com.garlatia.mods.reggadium.culling.ReggadiumCuller;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(BlockEntity.class)
public class BlockEntityMixin implements IReggadiumCullableBlockEntity {

    @Unique
    private byte reggadium$boxKind = ReggadiumCuller.KIND_UNKNOWN;

    @Unique
    private BlockState reggadium$boxState = null;

    /**
     * Stays null until setRelativeBox is first called.
     */
    @Unique
    private double[] reggadium$relativeBox = null;

    @Override
    public byte reggadium$getBoxKind() {
        return this.reggadium$boxKind;
    }

    @Override
    public void reggadium$setBoxKind(byte kind) {
        this.reggadium$boxKind = kind;
    }

    @Override
    public BlockState reggadium$getBoxState() {
        return this.reggadium$boxState;
    }

    @Override
    public double[] reggadium$getRelativeBox() {
        return this.reggadium$relativeBox;
    }

    /**
     * Both fields are written in one call, so the stored state always belongs to the stored box.
     */
    @Override
    public void reggadium$setRelativeBox(BlockState state, double[] box) {
        this.reggadium$boxState = state;
        this.reggadium$relativeBox = box;
    }
}
