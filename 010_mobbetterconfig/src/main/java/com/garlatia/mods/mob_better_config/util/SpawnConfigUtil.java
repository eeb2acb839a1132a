package com.garlatia.mods.mob_better_config.util;

import com.garlatia.mods.mob_better_config.config.MobConfig;

import net.minecraft.class_1308;
import net.minecraft.class_5134;

/**
 * Applies the spawn settings every mob's config holds: health, attack damage, glow, name, then the boss roll.
 */
public class SpawnConfigUtil {

    public static void applySpawnConfig(class_1308 mob, MobConfig config) {
        if (mob.method_5996(class_5134.field_23716) != null) {
            double health = mob.method_6063() * config.healthMultiplier;
            mob.method_5996(class_5134.field_23716).method_6192(health);
            mob.method_6033((float) health);
        }
        if (mob.method_5996(class_5134.field_23721) != null) {
            double damage = mob.method_5996(class_5134.field_23721).method_6201();
            mob.method_5996(class_5134.field_23721).method_6192(damage * config.attackDamageMultiplier);
        }
        if (config.glowing) {
            mob.method_5834(true);
        }
        if (config.CustomName) {
            MobNameUtil.applyRandomName(mob);
        }
        BossUtil.tryApplyBoss(mob, config.bossMode, config.forceAllBoss, config.bossChance,
                config.bossHealthMultiplier, config.bossDamageMultiplier, config.bossGlowing,
                config.bossCustomName, config.bossXpMultiplier, config.bossLootMultiplier);
    }
}
