package com.garlatia.mods.mob_better_config.events;

import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.handle.CommonMobHandler;
import com.garlatia.mods.mob_better_config.util.LootUtil;
import com.garlatia.mods.mob_better_config.util.SpawnConfigUtil;

import net.minecraft.class_1606;
import net.minecraft.class_3218;

public class ShulkerEvents {

    public static void onSpawn(class_1606 shulker, class_3218 level) {
        if (CommonMobHandler.isInitialized(shulker)) return;
        CommonMobHandler.markInitialized(shulker);

        SpawnConfigUtil.applySpawnConfig(shulker, ModConfigs.getShulker());
    }

    public static void onDrops(class_3218 level, class_1606 shulker) {
        LootUtil.applyLootMultiplier(null, level, shulker, ModConfigs.getShulker().lootMultiplier);
    }
}
