/*
 * Applies piglin brute spawn settings once per brute and scales its drops by lootMultiplier. Both
 * methods read ModConfigs at call time and hand the work to SpawnConfigUtil and LootUtil.
 * CommonMobHandler's initialized mark is the only state they rely on.
 */
package com.garlatia.mods.mob_better_config.events;

import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.config.PiglinBruteConfig;
import com.garlatia.mods.mob_better_config.handle.CommonMobHandler;
import com.garlatia.mods.mob_better_config.util.LootUtil;
import com.garlatia.mods.mob_better_config.util.SpawnConfigUtil;

import net.minecraft.class_5419;
import net.minecraft.class_3218;

public class PiglinBruteEvents {

    public static void onSpawn(class_5419 brute, class_3218 level) {
        // A second onSpawn for the same brute stops here, so its multipliers are not applied
        // twice.
        if (CommonMobHandler.isInitialized(brute)) return;
        CommonMobHandler.markInitialized(brute);

        PiglinBruteConfig config = ModConfigs.getPiglinBrute();
        SpawnConfigUtil.applySpawnConfig(brute, config.CustomName, config.healthMultiplier, config.attackDamageMultiplier,
                config.glowing, config.bossMode, config.forceAllBoss, config.bossChance, config.bossHealthMultiplier,
                config.bossDamageMultiplier, config.bossGlowing, config.bossCustomName, config.bossXpMultiplier,
                config.bossLootMultiplier);
    }

    public static void onDrops(class_3218 level, class_5419 brute) {
        // The loot multiplier used is the one in the config at the time of the call.
        LootUtil.applyLootMultiplier(null, level, brute, ModConfigs.getPiglinBrute().lootMultiplier);
    }
}
