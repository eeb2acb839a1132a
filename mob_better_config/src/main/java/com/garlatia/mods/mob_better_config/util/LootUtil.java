package com.garlatia.mods.mob_better_config.util;

import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_3218;

/**
 * Multiplies the loot a mob has just dropped. On Fabric this runs after death, once the drops lie
 * in the world, so it works on the fresh item entities (age 0) in the mob's box: each stack's count
 * is multiplied, the fraction rolled as a chance, and a stack rolled down to nothing is removed.
 */
public class LootUtil {

    /**
     * @param event the other loader's drops event; Fabric passes null
     */
    public static void applyLootMultiplier(Object event, class_3218 level, class_1309 mob, double multiplier) {
        if (multiplier == 1.0) return;

        for (class_1542 item : level.method_18467(class_1542.class, mob.method_5829().method_1014(1.0))) {
            if (item.method_6985() != 0) continue;

            class_1799 stack = item.method_6983();
            double scaled = stack.method_7947() * multiplier;
            int count = (int) scaled;
            if (level.method_8409().method_43058() < scaled - count) {
                count++;
            }
            if (count <= 0) {
                item.method_31472();
            } else {
                stack.method_7939(count);
            }
        }
    }
}
