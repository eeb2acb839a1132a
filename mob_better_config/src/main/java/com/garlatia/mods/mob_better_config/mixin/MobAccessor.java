/*
 * Mixin accessor interface that exposes field_6201 of class_1308, typed class_1355, through a
 * generated getter.
 */
package com.garlatia.mods.mob_better_config.mixin;

import net.minecraft.class_1308;
import net.minecraft.class_1355;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1308.class)
public interface MobAccessor {

    @Accessor("field_6201")
    class_1355 getGoalSelector();
}
