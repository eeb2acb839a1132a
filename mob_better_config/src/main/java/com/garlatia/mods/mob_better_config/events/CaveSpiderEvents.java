/*
 * Applies the cave spider's base and boss spawn settings to each cave spider. CommonMobHandler's
 * initialized mark makes sure this happens only once per mob. No tick, damage or drop hooks are
 * defined for this mob.
 */
package com.garlatia.mods.mob_better_config.events;

import com.garlatia.mods.mob_better_config.config.CaveSpiderConfig;
import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.handle.CommonMobHandler;
import com.garlatia.mods.mob_better_config.util.SpawnConfigUtil;

import net.minecraft.class_1549;
import net.minecraft.class_3218;

public class CaveSpiderEvents {

    public static void onSpawn(class_1549 spider, class_3218 level) {
        // Checking the mark first and setting it right after means later calls for the same spider
        // return here, so its stats are never scaled twice.
        if (CommonMobHandler.isInitialized(spider)) return;
        CommonMobHandler.markInitialized(spider);

        CaveSpiderConfig config = ModConfigs.getCaveSpider();
        SpawnConfigUtil.applySpawnConfig(spider, config.CustomName, config.healthMultiplier, config.attackDamageMultiplier,
                config.glowing, config.bossMode, config.forceAllBoss, config.bossChance, config.bossHealthMultiplier,
                config.bossDamageMultiplier, config.bossGlowing, config.bossCustomName, config.bossXpMultiplier,
                config.bossLootMultiplier);
    }
}
