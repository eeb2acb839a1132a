package com.garlatia.mods.reggadium.mixin.create.kinetic;

import com.simibubi.create.content.kinetics.base.KineticEffectHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes the private overStressedEffect value and the two countdowns read by
 * KineticEffectHandlerMixin.
 */
@Mixin(value = KineticEffectHandler.class, remap = false)
public interface KineticEffectHandlerAccessor {
    @Accessor("overStressedEffect")
    float getOverStressedEffect();

    @Accessor("overStressedTime")
    int getOverStressedTime();

    @Accessor("particleSpawnCountdown")
    int getParticleSpawnCountdown();
}
