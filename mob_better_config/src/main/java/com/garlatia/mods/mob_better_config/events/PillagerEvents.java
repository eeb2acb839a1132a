/*
 * Applies pillager spawn settings once per pillager and scales its drops by lootMultiplier. Both
 * methods read ModConfigs at call time and leave the work to SpawnConfigUtil and LootUtil.
 * CommonMobHandler's per-mob initialized mark is the only state they share.
 */
package com.garlatia.mods.mob_better_config.events;

import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.config.PillagerConfig;
import com.garlatia.mods.mob_better_config.handle.CommonMobHandler;
import com.garlatia.mods.mob_better_config.util.LootUtil;
import com.garlatia.mods.mob_better_config.util.SpawnConfigUtil;

import net.minecraft.class_1604;
import net.minecraft.class_3218;

public class PillagerEvents {

    public static void onSpawn(class_1604 pillager, class_3218 level) {
        // The mark is checked and set before the config is applied, so each pillager is scaled
        // once.
        if (CommonMobHandler.isInitialized(pillager)) return;
        CommonMobHandler.markInitialized(pillager);

        PillagerConfig config = ModConfigs.getPillager();
        SpawnConfigUtil.applySpawnConfig(pillager, config.CustomName, config.healthMultiplier, config.attackDamageMultiplier,
                config.glowing, config.bossMode, config.forceAllBoss, config.bossChance, config.bossHealthMultiplier,
                config.bossDamageMultiplier, config.bossGlowing, config.bossCustomName, config.bossXpMultiplier,
                config.bossLootMultiplier);
    }

    public static void onDrops(class_3218 level, class_1604 pillager) {
        // lootMultiplier is read fresh on each call.
        LootUtil.applyLootMultiplier(null, level, pillager, ModConfigs.getPillager().lootMultiplier);
    }
}
