/*
 * Configures zoglins with the shared spawn settings, applied once per mob, and scales what they
 * drop.
 */
package com.garlatia.mods.mob_better_config.events;

import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.config.ZoglinConfig;
import com.garlatia.mods.mob_better_config.handle.CommonMobHandler;
import com.garlatia.mods.mob_better_config.util.LootUtil;
import com.garlatia.mods.mob_better_config.util.SpawnConfigUtil;

import net.minecraft.class_5136;
import net.minecraft.class_3218;

public class ZoglinEvents {

    public static void onSpawn(class_5136 zoglin, class_3218 level) {
        // Returns early for a mob tagged as already set up, or as a copy made by a spawn
        // multiplier.
        if (CommonMobHandler.isInitialized(zoglin)) return;
        CommonMobHandler.markInitialized(zoglin);

        ZoglinConfig config = ModConfigs.getZoglin();
        SpawnConfigUtil.applySpawnConfig(zoglin, config.CustomName, config.healthMultiplier, config.attackDamageMultiplier,
                config.glowing, config.bossMode, config.forceAllBoss, config.bossChance, config.bossHealthMultiplier,
                config.bossDamageMultiplier, config.bossGlowing, config.bossCustomName, config.bossXpMultiplier,
                config.bossLootMultiplier);
    }

    public static void onDrops(class_3218 level, class_5136 zoglin) {
        // Null stands for the other loader's drops event. Here the drops are read from item
        // entities of age 0 inside the zoglin's box grown by 1.0.
        LootUtil.applyLootMultiplier(null, level, zoglin, ModConfigs.getZoglin().lootMultiplier);
    }
}
