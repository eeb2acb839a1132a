/*
 * Configures withers: shared spawn settings once per mob, a flat factor on wither skull damage,
 * and scaled drops.
 */
package com.garlatia.mods.mob_better_config.events;

import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.config.WitherConfig;
import com.garlatia.mods.mob_better_config.handle.CommonMobHandler;
import com.garlatia.mods.mob_better_config.util.LootUtil;
import com.garlatia.mods.mob_better_config.util.SpawnConfigUtil;

import net.minecraft.class_1528;
import net.minecraft.class_1687;
import net.minecraft.class_3218;

public class WitherEvents {

    public static void onSpawn(class_1528 wither, class_3218 level) {
        // The wither is marked before the settings are applied, so if they throw, the mob stays
        // marked and is not retried.
        if (CommonMobHandler.isInitialized(wither)) return;
        CommonMobHandler.markInitialized(wither);

        WitherConfig config = ModConfigs.getWither();
        SpawnConfigUtil.applySpawnConfig(wither, config.CustomName, config.healthMultiplier, config.attackDamageMultiplier,
                config.glowing, config.bossMode, config.forceAllBoss, config.bossChance, config.bossHealthMultiplier,
                config.bossDamageMultiplier, config.bossGlowing, config.bossCustomName, config.bossXpMultiplier,
                config.bossLootMultiplier);
    }

    public static float modifySkullDamage(class_1687 skull, float amount) {
        // Every skull gets the same factor: 8 at 0.5 gives 4, and 0 gives no damage.
        return amount * (float) ModConfigs.getWither().skullDamageMultiplier;
    }

    public static void onDrops(class_3218 level, class_1528 wither) {
        // A lootMultiplier of exactly 1.0 returns at once, and 0 removes every fresh drop near the
        // wither.
        LootUtil.applyLootMultiplier(null, level, wither, ModConfigs.getWither().lootMultiplier);
    }
}
