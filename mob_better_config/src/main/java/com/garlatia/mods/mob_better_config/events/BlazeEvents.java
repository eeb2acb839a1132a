/*
 * Connects blaze hooks to the blaze settings. On spawn it applies the base and boss settings once.
 * Each tick it passes the daylight-burn settings on, on damage it reports whether water damage is
 * blocked, and on drops it scales the loot. Each method reads ModConfigs when it is called and
 * leaves the real work to a shared utility. The only state involved is CommonMobHandler's per-mob
 * initialized mark.
 */
package com.garlatia.mods.mob_better_config.events;

import com.garlatia.mods.mob_better_config.config.BlazeConfig;
import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.handle.CommonMobHandler;
import com.garlatia.mods.mob_better_config.util.DaylightBurnUtil;
import com.garlatia.mods.mob_better_config.util.LootUtil;
import com.garlatia.mods.mob_better_config.util.SpawnConfigUtil;
import com.garlatia.mods.mob_better_config.util.WaterDamageUtil;

import net.minecraft.class_1282;
import net.minecraft.class_1545;
import net.minecraft.class_3218;

public class BlazeEvents {

    public static void onSpawn(class_1545 blaze, class_3218 level) {
        // The mark is set before the config is applied, so a second onSpawn for the same blaze
        // returns here instead of applying the multipliers on top of the first ones.
        if (CommonMobHandler.isInitialized(blaze)) return;
        CommonMobHandler.markInitialized(blaze);

        BlazeConfig config = ModConfigs.getBlaze();
        SpawnConfigUtil.applySpawnConfig(blaze, config.CustomName, config.healthMultiplier, config.attackDamageMultiplier,
                config.glowing, config.bossMode, config.forceAllBoss, config.bossChance, config.bossHealthMultiplier,
                config.bossDamageMultiplier, config.bossGlowing, config.bossCustomName, config.bossXpMultiplier,
                config.bossLootMultiplier);
    }

    public static void onTick(class_1545 blaze) {
        BlazeConfig config = ModConfigs.getBlaze();
        // This runs every tick, so the current config is read every tick.
        DaylightBurnUtil.handleDaylightBurn(blaze, config.burnInDaylight, config.fireImmune, config.burnSeconds, true);
    }

    /** @return true when the damage is cancelled */
    public static boolean onDamage(class_1545 blaze, class_1282 source) {
        // WaterDamageUtil makes the decision; this method only supplies the blaze's
        // allowWaterDamage setting.
        return WaterDamageUtil.shouldBlockWaterDamage(blaze, source, ModConfigs.getBlaze().allowWaterDamage);
    }

    public static void onDrops(class_3218 level, class_1545 blaze) {
        LootUtil.applyLootMultiplier(null, level, blaze, ModConfigs.getBlaze().lootMultiplier);
    }
}
