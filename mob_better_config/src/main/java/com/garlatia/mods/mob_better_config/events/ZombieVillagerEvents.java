/*
 * Configures zombie villagers from their own config: shared spawn settings once per mob, a
 * daylight burn check each tick, and scaled drops.
 */
package com.garlatia.mods.mob_better_config.events;

import com.garlatia.mods.mob_better_config.config.ZombieVillagerConfig;
import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.handle.CommonMobHandler;
import com.garlatia.mods.mob_better_config.util.DaylightBurnUtil;
import com.garlatia.mods.mob_better_config.util.LootUtil;
import com.garlatia.mods.mob_better_config.util.SpawnConfigUtil;

import net.minecraft.class_1641;
import net.minecraft.class_3218;

public class ZombieVillagerEvents {

    public static void onSpawn(class_1641 zombieVillager, class_3218 level) {
        // Tags are saved with the mob, so a reloaded zombie villager returns here and keeps its
        // first multipliers.
        if (CommonMobHandler.isInitialized(zombieVillager)) return;
        CommonMobHandler.markInitialized(zombieVillager);

        ZombieVillagerConfig config = ModConfigs.getZombieVillager();
        SpawnConfigUtil.applySpawnConfig(zombieVillager, config.CustomName, config.healthMultiplier, config.attackDamageMultiplier,
                config.glowing, config.bossMode, config.forceAllBoss, config.bossChance, config.bossHealthMultiplier,
                config.bossDamageMultiplier, config.bossGlowing, config.bossCustomName, config.bossXpMultiplier,
                config.bossLootMultiplier);
    }

    public static void onTick(class_1641 zombieVillager) {
        ZombieVillagerConfig config = ModConfigs.getZombieVillager();
        // Reads ZombieVillagerConfig, not ZombieConfig, so the two burn settings can differ;
        // fireImmune returns before any daylight check.
        DaylightBurnUtil.handleDaylightBurn(zombieVillager, config.burnInDaylight, config.fireImmune, config.burnSeconds, true);
    }

    public static void onDrops(class_3218 level, class_1641 zombieVillager) {
        // Any multiplier other than exactly 1.0 is applied, including values below 1 that can cut
        // a stack to nothing.
        LootUtil.applyLootMultiplier(null, level, zombieVillager, ModConfigs.getZombieVillager().lootMultiplier);
    }
}
