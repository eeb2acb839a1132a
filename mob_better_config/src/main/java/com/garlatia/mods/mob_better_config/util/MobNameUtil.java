/*
 * Picks one of the twelve names with the mob's own random source, bounded by NAMES.length, so
 * adding a name needs no other change.
 */
package com.garlatia.mods.mob_better_config.util;

import net.minecraft.class_1308;
import net.minecraft.class_2561;

/**
 * Gives a mob a random name, shown above it.
 */
public class MobNameUtil {
    private static final String[] NAMES = {
            "Bob", "Gus", "Mabel", "Otto", "Pip", "Rosa", "Toby", "Wanda", "Zed", "Nina", "Hugo", "Lola"
    };

    public static void applyRandomName(class_1308 mob) {
        String name = NAMES[mob.method_59922().method_43048(NAMES.length)];
        mob.method_5665(class_2561.method_43470(name));
        mob.method_5880(true);
    }
}
