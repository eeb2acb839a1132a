package com.garlatia.mods.reggadium.mixin.create.render;

import com.garlatia.mods.reggadium.Config;
import com.garlatia.mods.reggadium.culling.IKineticOverstressTracker;
import com.garlatia.mods.reggadium.mixin.create.kinetic.KineticBlockEntityAccessor;
import com.garlatia.mods.reggadium.mixin.create.kinetic.KineticEffectHandlerAccessor;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.content.kinetics.base.KineticBlockEntityVisual;
import com.simibubi.create.content.kinetics.base.KineticEffectHandler;
import com.simibubi.create.content.kinetics.base.RotatingInstance;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = KineticBlockEntityVisual.class, remap = false)
public class KineticBlockEntityVisualMixin {

    /**
     * Optimization for overstressed visuals.
     * Skips applying the effect when no overstress is shown and the visual has already been reset.
     */
    @Inject(method = "applyOverstressEffect", at = @At("HEAD"), cancellable = true, require = 0)
    private static void onApplyOverstressEffect(KineticBlockEntity be, RotatingInstance[] instances, CallbackInfo ci) {
        if (!Config.optimizationsEnabled) return;
        
        // Block entities without the tracker always run the original method.
        if (be instanceof IKineticOverstressTracker tracker) {
            boolean isOverstressed = false;

            // Any failure here is swallowed and treated as not overstressed.
            try {
                KineticEffectHandler handler = ((KineticBlockEntityAccessor)be).getEffects();
                if (handler != null) {
                    float overstressEffect = ((KineticEffectHandlerAccessor)handler).getOverStressedEffect();
                    // Any non-zero value counts, including a partly faded effect.
                    isOverstressed = overstressEffect != 0.0f;
                }
            } catch (Throwable t) {
                // A failed lookup counts as no overstress effect
            }

            // If the visual overstress state hasn't changed since last frame, we can cancel.
            if (!isOverstressed) {
                // Overstressed calls set the flag. The first calm call after them clears it and
                // lets the original run once to reset the visuals. Later calm calls cancel.
                if (!tracker.reggadium$isOverstressVisualDirty()) {
                    ci.cancel();
                    return;
                }
                tracker.reggadium$setOverstressVisualDirty(false);
            } else {
                tracker.reggadium$setOverstressVisualDirty(true);
            }
        }
    }
}
