/*
 * Mixin that overwrites RangedAttribute.sanitizeValue so every value passed in is returned as-is.
 */
package com.garlatia.mods.mob_better_config.mixin.minecraft;

import net.minecraft.world.entity.ai.attributes.RangedAttribute;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(RangedAttribute.class)
public abstract class RangedAttributeMixin {

    /**
     * @reason Remove hard-coded min/max clamping on attribute values
     */
    @Overwrite
    public double sanitizeValue(double value) {
        // NaN, negative and very large values all pass through untouched.
        return value;
    }
}
