/*
 * Throttles Create's air current updates on the client for sources far from the viewer. Each
 * injection cancels the original method only under these conditions: optimizations and Create
 * effect culling are on; the source, its world and its position are non-null; the world is
 * client-side; and the position is far enough away. A world whose class name contains Virtual or
 * Ship, or a position that isOnVSShip accepts, is left alone. Server-side worlds always run the
 * original code.
 */
package com.garlatia.mods.reggadium.mixin.create.kinetic;

import com.garlatia.mods.reggadium.Config;
import com.garlatia.mods.reggadium.culling.ReggadiumCuller;
import com.simibubi.create.content.kinetics.fan.AirCurrent;
import com.simibubi.create.content.kinetics.fan.IAirCurrentSource;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = AirCurrent.class, remap = false)
public class AirCurrentMixin {
    @Shadow
    public IAirCurrentSource source;

    @Inject(method = "tick()V", at = @At("HEAD"), cancellable = true, require = 0)
    private void reggadium$throttleAirCurrent(CallbackInfo ci) {
        if (!Config.optimizationsEnabled || !Config.createFxCullEnabled || source == null) return;
        Level level = source.getAirCurrentWorld();
        if (level == null || !level.isClientSide) return;
        
        BlockPos pos = source.getAirCurrentPos();
        if (pos != null) {
            if (level.getClass().getName().contains("Virtual") || level.getClass().getName().contains("Ship")) return;
            if (ReggadiumCuller.isOnVSShip(level, pos)) return;
            
            // 1024.0 is 32 squared, the squared form the belt throttle uses with distanceSq.
            // Beyond it the tick is skipped entirely rather than staggered.
            if (ReggadiumCuller.isBeyondDistance(pos, 1024.0)) {
                ci.cancel();
            }
        }
    }

    @Inject(method = "rebuild", at = @At("HEAD"), cancellable = true, require = 0)
    private void reggadium$throttleRebuild(CallbackInfo ci) {
        if (!Config.optimizationsEnabled || !Config.createFxCullEnabled || source == null) return;
        Level level = source.getAirCurrentWorld();
        if (level == null || !level.isClientSide) return;
        
        BlockPos pos = source.getAirCurrentPos();
        if (pos != null) {
            if (level.getClass().getName().contains("Virtual") || level.getClass().getName().contains("Ship")) return;
            if (ReggadiumCuller.isOnVSShip(level, pos)) return;

            // 2304.0 is 48 squared, so rebuilds keep running out to a larger radius than ticks do.
            if (ReggadiumCuller.isBeyondDistance(pos, 2304.0)) {
                ci.cancel();
            }
        }
    }
}
