/*
 * Configures vindicators. On spawn it applies the shared spawn settings once per mob and sets door
 * breaking, and on drops it scales the loot that was just dropped.
 */
package com.garlatia.mods.mob_better_config.events;

import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.config.VindicatorConfig;
import com.garlatia.mods.mob_better_config.handle.CommonMobHandler;
import com.garlatia.mods.mob_better_config.util.DoorBreakUtil;
import com.garlatia.mods.mob_better_config.util.LootUtil;
import com.garlatia.mods.mob_better_config.util.SpawnConfigUtil;

import net.minecraft.class_1632;
import net.minecraft.class_3218;

public class VindicatorEvents {

    public static void onSpawn(class_1632 vindicator, class_3218 level) {
        // The check comes before the mark, so a mob that already carries either marker tag is not
        // multiplied a second time, for example one reloaded with its chunk.
        if (CommonMobHandler.isInitialized(vindicator)) return;
        CommonMobHandler.markInitialized(vindicator);

        VindicatorConfig config = ModConfigs.getVindicator();
        SpawnConfigUtil.applySpawnConfig(vindicator, config.CustomName, config.healthMultiplier, config.attackDamageMultiplier,
                config.glowing, config.bossMode, config.forceAllBoss, config.bossChance, config.bossHealthMultiplier,
                config.bossDamageMultiplier, config.bossGlowing, config.bossCustomName, config.bossXpMultiplier,
                config.bossLootMultiplier);
        // Runs after the spawn settings, with canBreakDoors and doorBreakMode passed as they stand
        // in the config.
        DoorBreakUtil.handleDoorBreaking(vindicator, config.canBreakDoors, config.doorBreakMode);
    }

    public static void onDrops(class_3218 level, class_1632 vindicator) {
        LootUtil.applyLootMultiplier(null, level, vindicator, ModConfigs.getVindicator().lootMultiplier);
    }
}
