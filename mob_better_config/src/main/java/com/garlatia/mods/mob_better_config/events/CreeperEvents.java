/*
 * Connects creeper hooks to the creeper settings. It applies the spawn settings once per creeper,
 * passes the daylight-burn settings on each tick, and scales drops by lootMultiplier. Each call
 * fetches the config fresh from ModConfigs. The per-mob initialized mark in CommonMobHandler is
 * the only state shared between calls.
 */
package com.garlatia.mods.mob_better_config.events;

import com.garlatia.mods.mob_better_config.config.CreeperConfig;
import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.handle.CommonMobHandler;
import com.garlatia.mods.mob_better_config.util.DaylightBurnUtil;
import com.garlatia.mods.mob_better_config.util.LootUtil;
import com.garlatia.mods.mob_better_config.util.SpawnConfigUtil;

import net.minecraft.class_1548;
import net.minecraft.class_3218;

public class CreeperEvents {

    public static void onSpawn(class_1548 creeper, class_3218 level) {
        // The mark is set before the config is applied, so a repeated onSpawn for the same creeper
        // returns here and the multipliers are applied only once.
        if (CommonMobHandler.isInitialized(creeper)) return;
        CommonMobHandler.markInitialized(creeper);

        CreeperConfig config = ModConfigs.getCreeper();
        SpawnConfigUtil.applySpawnConfig(creeper, config.CustomName, config.healthMultiplier, config.attackDamageMultiplier,
                config.glowing, config.bossMode, config.forceAllBoss, config.bossChance, config.bossHealthMultiplier,
                config.bossDamageMultiplier, config.bossGlowing, config.bossCustomName, config.bossXpMultiplier,
                config.bossLootMultiplier);
    }

    public static void onTick(class_1548 creeper) {
        CreeperConfig config = ModConfigs.getCreeper();
        // The tick hook does no checks of its own; the burn decision is made in DaylightBurnUtil.
        DaylightBurnUtil.handleDaylightBurn(creeper, config.burnInDaylight, config.fireImmune, config.burnSeconds, true);
    }

    public static void onDrops(class_3218 level, class_1548 creeper) {
        // lootMultiplier is read when the drops happen, so the current config value is used.
        LootUtil.applyLootMultiplier(null, level, creeper, ModConfigs.getCreeper().lootMultiplier);
    }
}
