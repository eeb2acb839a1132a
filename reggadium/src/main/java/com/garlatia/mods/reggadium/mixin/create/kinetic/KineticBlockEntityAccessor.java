/*
 * Mixin accessor for KineticBlockEntity's effects field, a KineticEffectHandler. remap = false
 * keeps the field name exactly as written.
 */
package com.garlatia.mods.reggadium.mixin.create.kinetic;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.content.kinetics.base.KineticEffectHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = KineticBlockEntity.class, remap = false)
public interface KineticBlockEntityAccessor {
    @Accessor("effects")
    KineticEffectHandler getEffects();
}
