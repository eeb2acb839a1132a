/*
 * Injects at the head of class_1329's method_6165(D)D and sets the return value unconditionally.
 * This cancels the original body, so the result is always AttributeClampUtil.sanitize(value).
 */
package com.garlatia.mods.mob_better_config.mixin.minecraft;

import com.garlatia.mods.mob_better_config.util.AttributeClampUtil;

import org.spongepowered.asm.mixin.Dynamic;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "net/minecraft/class_1329")
public abstract class AttributeClampMixin {

    @Dynamic
    @Inject(method = "method_6165(D)D", at = @At("HEAD"), cancellable = true)
    private void mbc$removeClamp(double value, CallbackInfoReturnable<Double> cir) {
        cir.setReturnValue(AttributeClampUtil.sanitize(value));
    }
}
