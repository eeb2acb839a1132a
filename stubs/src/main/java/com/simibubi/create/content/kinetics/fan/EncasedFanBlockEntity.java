// Stand-in for Create's encased fan: a kinetic block entity that is its air current's source.
package com.simibubi.create.content.kinetics.fan;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class EncasedFanBlockEntity extends KineticBlockEntity implements IAirCurrentSource {
    public final AirCurrent airCurrent = new AirCurrent(this);

    public EncasedFanBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    @Override
    public Level getAirCurrentWorld() {
        return getLevel();
    }

    @Override
    public BlockPos getAirCurrentPos() {
        return getBlockPos();
    }

    @Override
    public void tick() {
        // Create's tick also rebuilds the current when flow changes; this only ticks it.
        super.tick();
        airCurrent.tick();
    }
}
