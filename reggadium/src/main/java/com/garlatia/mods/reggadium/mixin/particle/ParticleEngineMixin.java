/*
 * Cancels a particle's registration with the particle engine when the particle is non-null and
 * ReggadiumCuller reports its position beyond the particle cull distance. The check happens once
 * per particle, at add time.
 */
package com.garlatia.mods.reggadium.mixin.particle;

import com.garlatia.mods.reggadium.Config;
import com.garlatia.mods.reggadium.culling.ReggadiumCuller;

import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleEngine;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ParticleEngine.class)
public class ParticleEngineMixin {

    private static final double PARTICLE_CULL_DISTANCE = 48.0;
    /**
     * The squared value, 48 × 48 = 2304, is what isBeyondDistance receives.
     */
    private static final double PARTICLE_CULL_DIST_SQ = PARTICLE_CULL_DISTANCE * PARTICLE_CULL_DISTANCE;

    @Inject(method = "add", at = @At("HEAD"), cancellable = true)
    private void reggadium$cullAdd(Particle particle, CallbackInfo ci) {
        if (!Config.optimizationsEnabled || !Config.cullParticlesEnabled || particle == null) {
            return;
        }

        // The cast holds at runtime because ParticleAccessor is a mixin applied to Particle.
        ParticleAccessor accessor = (ParticleAccessor) particle;
        double x = accessor.reggadium$getX();
        double y = accessor.reggadium$getY();
        double z = accessor.reggadium$getZ();

        if (ReggadiumCuller.isBeyondDistance(x, y, z, PARTICLE_CULL_DIST_SQ)) {
            // Cancelling at the head means add does nothing for this particle, so the engine never
            // holds it.
            ci.cancel();
        }
    }
}
