package com.garlatia.mods.mob_better_config.util;

import net.minecraft.class_1304;
import net.minecraft.class_1308;

/**
 * Sets a mob on fire in daylight, or keeps a fire-immune one from burning.
 */
public class DaylightBurnUtil {

    /**
     * @param helmetProtects a mob wearing a helmet does not burn
     */
    public static void handleDaylightBurn(class_1308 mob, boolean burnInDaylight, boolean fireImmune,
                                          int burnSeconds, boolean helmetProtects) {
        if (fireImmune) {
            mob.method_20803(0);
            return;
        }
        if (!burnInDaylight || !mob.method_73183().method_8530() || mob.method_5799()) return;
        if (helmetProtects && !mob.method_6118(class_1304.field_6169).method_7960()) return;

        mob.method_20803(burnSeconds * 20);
    }
}
