package com.garlatia.mods.reggadium.mixin.create.kinetic;

import com.garlatia.mods.reggadium.Config;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BehaviourType;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import java.util.Map;
import java.util.function.Consumer;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = SmartBlockEntity.class, remap = false)
public class SmartBlockEntityMixin {

    @Shadow
    @Final
    private Map<BehaviourType<?>, BlockEntityBehaviour> behaviours;

    /**
     * Optimization: Smart BlockEntity behaviour lookup.
     * Skip iteration if the behaviour map is empty or null.
     */
    @Inject(method = "forEachBehaviour", at = @At("HEAD"), cancellable = true, require = 0)
    public void onForEachBehaviour(Consumer<BlockEntityBehaviour> consumer, CallbackInfo ci) {
        // With optimizations off, the original method runs unchanged.
        if (!Config.optimizationsEnabled) return;
        
        // The null check only guards against an unset field. An empty map has nothing to visit, so
        // cancelling at HEAD skips the method without skipping any consumer call.
        if (behaviours == null || behaviours.isEmpty()) {
            ci.cancel();
        }
    }
}
