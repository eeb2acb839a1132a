package com.garlatia.mods.mob_better_config.util;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1621;
import net.minecraft.class_5134;

/**
 * Deals a hit again with changed damage, in place of the original hit (whose ALLOW_DAMAGE handler then
 * cancels it), so the target takes one hit of the new amount and one hurt cooldown.
 */
public class DamageUtil {
    // Set while a changed hit is re-dispatched, so no handler changes it again.
    private static boolean reapplyingDamage = false;

    public static boolean isReapplying() {
        return reapplyingDamage;
    }

    public static void reapplyDamage(class_1309 entity, class_1282 source, float newDamage) {
        reapplyingDamage = true;
        try {
            entity.method_64419(source, newDamage);
        } finally {
            reapplyingDamage = false;
        }
    }

    /** A slime's hit without what its size adds to its attack damage: the hit of a size-1 slime of its kind. */
    public static float withoutSizeScaling(class_1621 slime, float amount) {
        double attack = slime.method_5996(class_5134.field_23721).method_6201();
        return (float) (amount - attack + attack / slime.method_7152());
    }
}
