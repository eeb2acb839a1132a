/*
 * Applies the elder guardian's spawn settings the first time the mob joins a world, and scales its
 * drops by lootMultiplier. The spawn step is guarded by CommonMobHandler's initialized mark. Both
 * methods read ModConfigs at call time and hand the work to SpawnConfigUtil and LootUtil.
 */
package com.garlatia.mods.mob_better_config.events;

import com.garlatia.mods.mob_better_config.config.ElderGuardianConfig;
import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.handle.CommonMobHandler;
import com.garlatia.mods.mob_better_config.util.LootUtil;
import com.garlatia.mods.mob_better_config.util.SpawnConfigUtil;

import net.minecraft.class_1550;
import net.minecraft.class_3218;

public class ElderGuardianEvents {

    public static void onJoin(class_1550 elder, class_3218 level) {
        // onJoin can fire more than once for the same elder; the mark makes every call after the
        // first return here, so health and damage are scaled only once.
        if (CommonMobHandler.isInitialized(elder)) return;
        CommonMobHandler.markInitialized(elder);

        ElderGuardianConfig config = ModConfigs.getElderGuardian();
        SpawnConfigUtil.applySpawnConfig(elder, config.CustomName, config.healthMultiplier, config.attackDamageMultiplier,
                config.glowing, config.bossMode, config.forceAllBoss, config.bossChance, config.bossHealthMultiplier,
                config.bossDamageMultiplier, config.bossGlowing, config.bossCustomName, config.bossXpMultiplier,
                config.bossLootMultiplier);
    }

    public static void onDrops(class_3218 level, class_1550 elder) {
        // The multiplier comes from the config as it stands when the drops are made.
        LootUtil.applyLootMultiplier(null, level, elder, ModConfigs.getElderGuardian().lootMultiplier);
    }
}
