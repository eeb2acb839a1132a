// Stand-in for Create's source of an air current (a fan): its level and position.
package com.simibubi.create.content.kinetics.fan;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public interface IAirCurrentSource {
    Level getAirCurrentWorld();

    BlockPos getAirCurrentPos();
}
