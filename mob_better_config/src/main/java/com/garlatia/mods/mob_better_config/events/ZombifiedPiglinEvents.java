/*
 * Configures zombified piglins: shared spawn settings applied once per mob, and loot scaling on
 * death. There is no tick handler here, so no daylight burn rule applies.
 */
package com.garlatia.mods.mob_better_config.events;

import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.config.ZombifiedPiglinConfig;
import com.garlatia.mods.mob_better_config.handle.CommonMobHandler;
import com.garlatia.mods.mob_better_config.util.LootUtil;
import com.garlatia.mods.mob_better_config.util.SpawnConfigUtil;

import net.minecraft.class_1590;
import net.minecraft.class_3218;

public class ZombifiedPiglinEvents {

    public static void onSpawn(class_1590 piglin, class_3218 level) {
        // Skips mobs already marked, so settings do not stack on a piglin reloaded from disk.
        if (CommonMobHandler.isInitialized(piglin)) return;
        CommonMobHandler.markInitialized(piglin);

        ZombifiedPiglinConfig config = ModConfigs.getZombifiedPiglin();
        SpawnConfigUtil.applySpawnConfig(piglin, config.CustomName, config.healthMultiplier, config.attackDamageMultiplier,
                config.glowing, config.bossMode, config.forceAllBoss, config.bossChance, config.bossHealthMultiplier,
                config.bossDamageMultiplier, config.bossGlowing, config.bossCustomName, config.bossXpMultiplier,
                config.bossLootMultiplier);
    }

    public static void onDrops(class_3218 level, class_1590 piglin) {
        // Rounding is random per stack: 1 item at 0.5 stays 1 half the time and is removed
        // otherwise.
        LootUtil.applyLootMultiplier(null, level, piglin, ModConfigs.getZombifiedPiglin().lootMultiplier);
    }
}
