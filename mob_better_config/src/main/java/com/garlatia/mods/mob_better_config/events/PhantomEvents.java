/*
 * Connects phantom hooks to the phantom settings. On spawn it applies the base and boss settings
 * once. Each tick it passes the daylight-burn settings on, and on drops it scales the loot. Each
 * method fetches its config from ModConfigs when called and leaves the work to a shared utility.
 */
package com.garlatia.mods.mob_better_config.events;

import com.garlatia.mods.mob_better_config.config.PhantomConfig;
import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.handle.CommonMobHandler;
import com.garlatia.mods.mob_better_config.util.DaylightBurnUtil;
import com.garlatia.mods.mob_better_config.util.LootUtil;
import com.garlatia.mods.mob_better_config.util.SpawnConfigUtil;

import net.minecraft.class_1593;
import net.minecraft.class_3218;

public class PhantomEvents {

    public static void onSpawn(class_1593 phantom, class_3218 level) {
        // The mark is set before the config is applied, so a repeated onSpawn for the same phantom
        // returns here.
        if (CommonMobHandler.isInitialized(phantom)) return;
        CommonMobHandler.markInitialized(phantom);

        PhantomConfig config = ModConfigs.getPhantom();
        SpawnConfigUtil.applySpawnConfig(phantom, config.CustomName, config.healthMultiplier, config.attackDamageMultiplier,
                config.glowing, config.bossMode, config.forceAllBoss, config.bossChance, config.bossHealthMultiplier,
                config.bossDamageMultiplier, config.bossGlowing, config.bossCustomName, config.bossXpMultiplier,
                config.bossLootMultiplier);
    }

    public static void onTick(class_1593 phantom) {
        PhantomConfig config = ModConfigs.getPhantom();
        // The burn decision is left to DaylightBurnUtil; this method only supplies the phantom's
        // three settings.
        DaylightBurnUtil.handleDaylightBurn(phantom, config.burnInDaylight, config.fireImmune, config.burnSeconds, true);
    }

    public static void onDrops(class_3218 level, class_1593 phantom) {
        // lootMultiplier is read on each call, not cached.
        LootUtil.applyLootMultiplier(null, level, phantom, ModConfigs.getPhantom().lootMultiplier);
    }
}
