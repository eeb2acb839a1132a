/*
 * Applies hoglin spawn settings once per hoglin, scales hit damage by a separate
 * hitDamageMultiplier, and scales drops by lootMultiplier. Each method reads ModConfigs when it
 * runs. The spawn step is guarded by CommonMobHandler's initialized mark.
 */
package com.garlatia.mods.mob_better_config.events;

import com.garlatia.mods.mob_better_config.config.HoglinConfig;
import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.handle.CommonMobHandler;
import com.garlatia.mods.mob_better_config.util.LootUtil;
import com.garlatia.mods.mob_better_config.util.SpawnConfigUtil;

import net.minecraft.class_3218;
import net.minecraft.class_4760;

public class HoglinEvents {

    public static void onSpawn(class_4760 hoglin, class_3218 level) {
        // Returning here for an already-marked hoglin keeps its stats from being scaled again.
        if (CommonMobHandler.isInitialized(hoglin)) return;
        CommonMobHandler.markInitialized(hoglin);

        HoglinConfig config = ModConfigs.getHoglin();
        SpawnConfigUtil.applySpawnConfig(hoglin, config.CustomName, config.healthMultiplier, config.attackDamageMultiplier,
                config.glowing, config.bossMode, config.forceAllBoss, config.bossChance, config.bossHealthMultiplier,
                config.bossDamageMultiplier, config.bossGlowing, config.bossCustomName, config.bossXpMultiplier,
                config.bossLootMultiplier);
    }

    public static float modifyAttackDamage(float amount) {
        // There is no hoglin parameter, so the caller must decide that the damage is a hoglin's.
        // For example, 10.0 with a hitDamageMultiplier of 0.5 gives 5.0.
        return amount * (float) ModConfigs.getHoglin().hitDamageMultiplier;
    }

    public static void onDrops(class_3218 level, class_4760 hoglin) {
        // The current loot multiplier from ModConfigs is used.
        LootUtil.applyLootMultiplier(null, level, hoglin, ModConfigs.getHoglin().lootMultiplier);
    }
}
