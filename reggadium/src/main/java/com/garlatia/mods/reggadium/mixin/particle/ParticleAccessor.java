/*
 * Exposes a Particle's x, y and z position fields as generated getters, which the particle culling
 * mixins read through a cast.
 */
package com.garlatia.mods.reggadium.mixin.particle;

import net.minecraft.client.particle.Particle;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Particle.class)
public interface ParticleAccessor {
    @Accessor("x")
    double reggadium$getX();

    @Accessor("y")
    double reggadium$getY();

    @Accessor("z")
    double reggadium$getZ();
}
