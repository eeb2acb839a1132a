/*
 * Helpers that act only when the level is a class_3218; for any other level, canMobGrief returns
 * false and destroyBlock does nothing.
 */
package com.garlatia.mods.mob_better_config.util.helper;

import net.minecraft.class_1308;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

public class LevelUtils {
    public static boolean canMobGrief(class_1937 level) {
        if (level instanceof class_3218 serverLevel)
            return serverLevel.method_64395().method_8355(class_1928.field_19388);
        // A null level also lands here, since instanceof is false for null.
        return false;
    }

    public static void destroyBlock(class_1937 level, class_2338 pos, class_1308 mob) {
        // Other level types are skipped silently, so callers get no sign that nothing was
        // destroyed.
        if (level instanceof class_3218 serverLevel)
            serverLevel.method_8651(pos, true, mob);
    }
}
