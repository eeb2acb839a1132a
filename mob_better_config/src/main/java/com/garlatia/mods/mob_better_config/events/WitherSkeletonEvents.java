/*
 * Configures wither skeletons: shared spawn settings once per mob, then loot scaling on death,
 * with no daylight burn or armor step.
 */
package com.garlatia.mods.mob_better_config.events;

import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.config.WitherSkeletonConfig;
import com.garlatia.mods.mob_better_config.handle.CommonMobHandler;
import com.garlatia.mods.mob_better_config.util.LootUtil;
import com.garlatia.mods.mob_better_config.util.SpawnConfigUtil;

import net.minecraft.class_1639;
import net.minecraft.class_3218;

public class WitherSkeletonEvents {

    public static void onSpawn(class_1639 skeleton, class_3218 level) {
        if (CommonMobHandler.isInitialized(skeleton)) return;
        CommonMobHandler.markInitialized(skeleton);

        WitherSkeletonConfig config = ModConfigs.getWitherSkeleton();
        // A custom name and the boss roll both happen inside this call, in that order, so a named
        // boss reads like "Boss Pip".
        SpawnConfigUtil.applySpawnConfig(skeleton, config.CustomName, config.healthMultiplier, config.attackDamageMultiplier,
                config.glowing, config.bossMode, config.forceAllBoss, config.bossChance, config.bossHealthMultiplier,
                config.bossDamageMultiplier, config.bossGlowing, config.bossCustomName, config.bossXpMultiplier,
                config.bossLootMultiplier);
    }

    public static void onDrops(class_3218 level, class_1639 skeleton) {
        // Each fresh stack is multiplied and the fraction is rolled as a chance: 3 items at 1.5
        // give 4, or 5 about half the time.
        LootUtil.applyLootMultiplier(null, level, skeleton, ModConfigs.getWitherSkeleton().lootMultiplier);
    }
}
