/*
 * Decides whether a hit is blocked: only when allowWaterDamage is false and source passes
 * method_48789 for class_8103.field_42251. A null source is never blocked, and entity is not read.
 */
package com.garlatia.mods.mob_better_config.util;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_8103;

public class WaterDamageUtil {
    public static boolean shouldBlockWaterDamage(class_1309 entity, class_1282 source, boolean allowWaterDamage) {
        if (allowWaterDamage) return false;
        if (source != null && source.method_48789(class_8103.field_42251)) return true;
        return false;
    }
}
