package com.garlatia.mods.reggadium.mixin.create.kinetic;

import com.garlatia.mods.reggadium.Config;
import com.simibubi.create.content.kinetics.base.KineticEffectHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = KineticEffectHandler.class, remap = false)
public class KineticEffectHandlerMixin {
    /**
     * Skips the effect tick while overStressedEffect is exactly 0 and neither the overstress nor
     * the particle countdown is running. If the accessor throws, the tick runs as usual.
     */
    @Inject(method = "tick", at = @At("HEAD"), cancellable = true, require = 0)
    private void reggadium$skipIdleEffects(CallbackInfo ci) {
        if (!Config.optimizationsEnabled || !Config.createFxCullEnabled) return;
        try {
            KineticEffectHandlerAccessor handler = (KineticEffectHandlerAccessor) this;
            float effect = handler.getOverStressedEffect();
            if (effect == 0.0f && handler.getOverStressedTime() == 0 && handler.getParticleSpawnCountdown() == 0) ci.cancel();
        } catch (Throwable ignored) {}
    }
}
