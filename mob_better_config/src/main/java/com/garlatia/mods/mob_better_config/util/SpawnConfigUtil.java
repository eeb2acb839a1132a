/*
 * The events' onSpawn handlers call this right after marking the mob. The boss step comes last, so
 * its factors multiply the values written here.
 */
package com.garlatia.mods.mob_better_config.util;

import net.minecraft.class_1308;
import net.minecraft.class_5134;

/**
 * Applies the spawn settings every mob's config holds: health, attack damage, glow, name, then the boss roll.
 */
public class SpawnConfigUtil {

    public static void applySpawnConfig(class_1308 mob, boolean customName, double healthMultiplier, double attackDamageMultiplier,
                                        boolean glowing, boolean bossMode, boolean forceAllBoss, double bossChance,
                                        double bossHealthMultiplier, double bossDamageMultiplier, boolean bossGlowing,
                                        boolean bossCustomName, double bossXpMultiplier, double bossLootMultiplier) {
        if (mob.method_5996(class_5134.field_23716) != null) {
            // For example, 20 at 1.5 gives 30, which is written both as the attribute base and as
            // the current health.
            double health = mob.method_6063() * healthMultiplier;
            mob.method_5996(class_5134.field_23716).method_6192(health);
            mob.method_6033((float) health);
        }
        if (mob.method_5996(class_5134.field_23721) != null) {
            double damage = mob.method_5996(class_5134.field_23721).method_6201();
            mob.method_5996(class_5134.field_23721).method_6192(damage * attackDamageMultiplier);
        }
        if (glowing) {
            mob.method_5834(true);
        }
        // The random name is set before the boss step, which prefixes it, so the order of these
        // two calls matters.
        if (customName) {
            MobNameUtil.applyRandomName(mob);
        }
        BossUtil.tryApplyBoss(mob, bossMode, forceAllBoss, bossChance, bossHealthMultiplier, bossDamageMultiplier,
                bossGlowing, bossCustomName, bossXpMultiplier, bossLootMultiplier);
    }
}
