/*
 * Connects enderman hooks to the enderman settings. The first time an enderman joins a world it
 * gets the spawn settings, guarded by CommonMobHandler's initialized mark. Each tick passes the
 * daylight-burn settings to DaylightBurnUtil, and on drops the loot is scaled. Every method reads
 * ModConfigs when it is called.
 */
package com.garlatia.mods.mob_better_config.events;

import com.garlatia.mods.mob_better_config.config.EndermanConfig;
import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.handle.CommonMobHandler;
import com.garlatia.mods.mob_better_config.util.DaylightBurnUtil;
import com.garlatia.mods.mob_better_config.util.LootUtil;
import com.garlatia.mods.mob_better_config.util.SpawnConfigUtil;

import net.minecraft.class_1560;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

public class EndermanEvents {

    public static void onJoin(class_1560 enderman, class_3218 level) {
        // Returning early on an already-marked enderman stops the spawn multipliers from
        // compounding when it joins a world again.
        if (CommonMobHandler.isInitialized(enderman)) return;
        CommonMobHandler.markInitialized(enderman);

        EndermanConfig config = ModConfigs.getEnderman();
        SpawnConfigUtil.applySpawnConfig(enderman, config.CustomName, config.healthMultiplier, config.attackDamageMultiplier,
                config.glowing, config.bossMode, config.forceAllBoss, config.bossChance, config.bossHealthMultiplier,
                config.bossDamageMultiplier, config.bossGlowing, config.bossCustomName, config.bossXpMultiplier,
                config.bossLootMultiplier);
    }

    public static void onTick(class_1560 enderman, class_1937 level) {
        EndermanConfig config = ModConfigs.getEnderman();
        // The level parameter is not needed here; the config and the enderman alone decide the
        // burn.
        DaylightBurnUtil.handleDaylightBurn(enderman, config.burnInDaylight, config.fireImmune, config.burnSeconds, true);
    }

    public static void onDrops(class_3218 level, class_1560 enderman) {
        // The current lootMultiplier is read on each call.
        LootUtil.applyLootMultiplier(null, level, enderman, ModConfigs.getEnderman().lootMultiplier);
    }
}
