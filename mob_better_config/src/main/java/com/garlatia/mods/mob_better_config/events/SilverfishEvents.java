/*
 * Applies silverfish spawn settings once per silverfish and scales its drops by lootMultiplier.
 * Both methods fetch SilverfishConfig from ModConfigs when called and leave the work to
 * SpawnConfigUtil and LootUtil. CommonMobHandler's initialized mark is the only state they use.
 */
package com.garlatia.mods.mob_better_config.events;

import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.config.SilverfishConfig;
import com.garlatia.mods.mob_better_config.handle.CommonMobHandler;
import com.garlatia.mods.mob_better_config.util.LootUtil;
import com.garlatia.mods.mob_better_config.util.SpawnConfigUtil;

import net.minecraft.class_1614;
import net.minecraft.class_3218;

public class SilverfishEvents {

    public static void onSpawn(class_1614 silverfish, class_3218 level) {
        // The mark is checked and then set before applying, so a second onSpawn for the same
        // silverfish does nothing.
        if (CommonMobHandler.isInitialized(silverfish)) return;
        CommonMobHandler.markInitialized(silverfish);

        SilverfishConfig config = ModConfigs.getSilverfish();
        SpawnConfigUtil.applySpawnConfig(silverfish, config.CustomName, config.healthMultiplier, config.attackDamageMultiplier,
                config.glowing, config.bossMode, config.forceAllBoss, config.bossChance, config.bossHealthMultiplier,
                config.bossDamageMultiplier, config.bossGlowing, config.bossCustomName, config.bossXpMultiplier,
                config.bossLootMultiplier);
    }

    public static void onDrops(class_3218 level, class_1614 silverfish) {
        // The current loot multiplier is read on each call.
        LootUtil.applyLootMultiplier(null, level, silverfish, ModConfigs.getSilverfish().lootMultiplier);
    }
}
