/*
 * Applies shulker spawn settings once per shulker and scales its drops by lootMultiplier. Both
 * methods read ModConfigs at call time and hand the work to SpawnConfigUtil and LootUtil. The
 * spawn step relies on CommonMobHandler's initialized mark.
 */
package com.garlatia.mods.mob_better_config.events;

import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.config.ShulkerConfig;
import com.garlatia.mods.mob_better_config.handle.CommonMobHandler;
import com.garlatia.mods.mob_better_config.util.LootUtil;
import com.garlatia.mods.mob_better_config.util.SpawnConfigUtil;

import net.minecraft.class_1606;
import net.minecraft.class_3218;

public class ShulkerEvents {

    public static void onSpawn(class_1606 shulker, class_3218 level) {
        // A repeated onSpawn for the same shulker returns here, so its stats are scaled only once.
        if (CommonMobHandler.isInitialized(shulker)) return;
        CommonMobHandler.markInitialized(shulker);

        ShulkerConfig config = ModConfigs.getShulker();
        SpawnConfigUtil.applySpawnConfig(shulker, config.CustomName, config.healthMultiplier, config.attackDamageMultiplier,
                config.glowing, config.bossMode, config.forceAllBoss, config.bossChance, config.bossHealthMultiplier,
                config.bossDamageMultiplier, config.bossGlowing, config.bossCustomName, config.bossXpMultiplier,
                config.bossLootMultiplier);
    }

    public static void onDrops(class_3218 level, class_1606 shulker) {
        // lootMultiplier is taken from the config at the time of the call.
        LootUtil.applyLootMultiplier(null, level, shulker, ModConfigs.getShulker().lootMultiplier);
    }
}
