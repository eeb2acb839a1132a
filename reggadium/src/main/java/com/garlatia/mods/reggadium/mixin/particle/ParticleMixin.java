/*
 * Checks a single-quad particle each time render is called and skips drawing it when
 * ReggadiumCuller reports it beyond the cull distance or not visible. Unlike the engine mixin, it
 * filters particles that were already added.
 */
package com.garlatia.mods.reggadium.mixin.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;
import com.garlatia.mods.reggadium.Config;
import com.garlatia.mods.reggadium.culling.ReggadiumCuller;

import net.minecraft.client.Camera;
import net.minecraft.client.particle.SingleQuadParticle;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SingleQuadParticle.class)
public class ParticleMixin {

    private static final double PARTICLE_CULL_DISTANCE = 48.0;
    private static final double PARTICLE_CULL_DIST_SQ = PARTICLE_CULL_DISTANCE * PARTICLE_CULL_DISTANCE;

    @Inject(method = "render", at = @At("HEAD"), cancellable = true)
    public void onRender(VertexConsumer vertexConsumer, Camera camera, float partialTicks, CallbackInfo ci) {
        if (!Config.optimizationsEnabled || !Config.cullParticlesEnabled) {
            return;
        }

        // Casting this works because SingleQuadParticle extends Particle, the class that the
        // accessor mixin targets.
        ParticleAccessor accessor = (ParticleAccessor) this;
        double x = accessor.reggadium$getX();
        double y = accessor.reggadium$getY();
        double z = accessor.reggadium$getZ();

        // The distance test comes first, so the visibility check with its 0.75 argument runs only
        // for particles within 48 blocks.
        if (ReggadiumCuller.isBeyondDistance(x, y, z, PARTICLE_CULL_DIST_SQ)
                || !ReggadiumCuller.isPointVisible(x, y, z, 0.75)) {
            ci.cancel();
        }
    }
}
