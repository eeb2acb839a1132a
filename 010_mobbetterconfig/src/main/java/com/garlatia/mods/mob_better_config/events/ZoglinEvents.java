package com.garlatia.mods.mob_better_config.events;

import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.handle.CommonMobHandler;
import com.garlatia.mods.mob_better_config.util.LootUtil;
import com.garlatia.mods.mob_better_config.util.SpawnConfigUtil;

import net.minecraft.class_5136;
import net.minecraft.class_3218;

public class ZoglinEvents {

    public static void onSpawn(class_5136 zoglin, class_3218 level) {
        if (CommonMobHandler.isInitialized(zoglin)) return;
        CommonMobHandler.markInitialized(zoglin);

        SpawnConfigUtil.applySpawnConfig(zoglin, ModConfigs.getZoglin());
    }

    public static void onDrops(class_3218 level, class_5136 zoglin) {
        LootUtil.applyLootMultiplier(null, level, zoglin, ModConfigs.getZoglin().lootMultiplier);
    }
}
