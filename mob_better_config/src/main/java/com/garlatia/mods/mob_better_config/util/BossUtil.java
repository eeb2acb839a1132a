/*
 * tryApplyBoss runs at spawn from SpawnConfigUtil. isBoss and the two getters read the tags back
 * later, and the getters fall back to 1.0, so callers can multiply without checking isBoss first.
 */
package com.garlatia.mods.mob_better_config.util;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_2561;
import net.minecraft.class_5134;

/**
 * Turns some mobs into bosses: more health and damage, a glow and a name. A boss carries tags, saved
 * with it, that mark it and hold its XP and loot multipliers.
 */
public class BossUtil {
    private static final String BOSS_TAG = "mob_better_config_boss";
    private static final String XP_TAG_PREFIX = "mob_better_config_boss_xp=";
    private static final String LOOT_TAG_PREFIX = "mob_better_config_boss_loot=";

    public static void tryApplyBoss(class_1308 mob, boolean bossMode, boolean forceAllBoss, double bossChance,
                                    double bossHealthMultiplier, double bossDamageMultiplier, boolean bossGlowing,
                                    boolean bossCustomName, double bossXpMultiplier, double bossLootMultiplier) {
        if (!bossMode) return;
        // forceAllBoss skips the roll. Otherwise a random double at or above bossChance ends the
        // call; for example, 0.3 against a bossChance of 0.25 means no boss.
        if (!forceAllBoss && mob.method_59922().method_43058() >= bossChance) return;

        if (mob.method_5996(class_5134.field_23716) != null) {
            // A value of 40 at a multiplier of 1.5 becomes 60, and health is then set to the new
            // method_6063 value.
            mob.method_5996(class_5134.field_23716).method_6192(mob.method_6063() * bossHealthMultiplier);
            mob.method_6033(mob.method_6063());
        }
        if (mob.method_5996(class_5134.field_23721) != null) {
            double damage = mob.method_5996(class_5134.field_23721).method_6201();
            mob.method_5996(class_5134.field_23721).method_6192(damage * bossDamageMultiplier);
        }
        if (bossGlowing) {
            mob.method_5834(true);
        }
        if (bossCustomName) {
            // Builds on the current display name, so a random name from the spawn step becomes
            // "Boss Otto".
            mob.method_5665(class_2561.method_43470("Boss " + mob.method_5477().getString()));
            mob.method_5880(true);
        }
        mob.method_5780(BOSS_TAG);
        // The multiplier is stored as its decimal string, for example 1.5 as
        // mob_better_config_boss_xp=1.5, for getMultiplier to parse.
        mob.method_5780(XP_TAG_PREFIX + bossXpMultiplier);
        mob.method_5780(LOOT_TAG_PREFIX + bossLootMultiplier);
    }

    public static boolean isBoss(class_1309 entity) {
        return entity.method_5752().contains(BOSS_TAG);
    }

    public static double getXpMultiplier(class_1309 entity) {
        return getMultiplier(entity, XP_TAG_PREFIX);
    }

    public static double getLootMultiplier(class_1309 entity) {
        return getMultiplier(entity, LOOT_TAG_PREFIX);
    }

    private static double getMultiplier(class_1309 entity, String prefix) {
        for (String tag : entity.method_5752()) {
            if (tag.startsWith(prefix)) {
                // The first tag with the prefix wins. A suffix that is not a number makes
                // parseDouble throw NumberFormatException.
                return Double.parseDouble(tag.substring(prefix.length()));
            }
        }
        return 1.0;
    }
}
