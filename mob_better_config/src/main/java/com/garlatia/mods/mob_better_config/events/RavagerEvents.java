/*
 * Applies ravager spawn settings once per ravager and scales its drops by lootMultiplier. Both
 * methods read ModConfigs when they run and hand the work to SpawnConfigUtil and LootUtil. The
 * spawn step relies on CommonMobHandler's initialized mark.
 */
package com.garlatia.mods.mob_better_config.events;

import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.config.RavagerConfig;
import com.garlatia.mods.mob_better_config.handle.CommonMobHandler;
import com.garlatia.mods.mob_better_config.util.LootUtil;
import com.garlatia.mods.mob_better_config.util.SpawnConfigUtil;

import net.minecraft.class_1584;
import net.minecraft.class_3218;

public class RavagerEvents {

    public static void onSpawn(class_1584 ravager, class_3218 level) {
        // Returning early for a marked ravager keeps its health and damage from being multiplied
        // twice.
        if (CommonMobHandler.isInitialized(ravager)) return;
        CommonMobHandler.markInitialized(ravager);

        RavagerConfig config = ModConfigs.getRavager();
        SpawnConfigUtil.applySpawnConfig(ravager, config.CustomName, config.healthMultiplier, config.attackDamageMultiplier,
                config.glowing, config.bossMode, config.forceAllBoss, config.bossChance, config.bossHealthMultiplier,
                config.bossDamageMultiplier, config.bossGlowing, config.bossCustomName, config.bossXpMultiplier,
                config.bossLootMultiplier);
    }

    public static void onDrops(class_3218 level, class_1584 ravager) {
        // The current lootMultiplier from the config is used.
        LootUtil.applyLootMultiplier(null, level, ravager, ModConfigs.getRavager().lootMultiplier);
    }
}
