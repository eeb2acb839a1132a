/*
 * Connects spider hooks to the spider settings. On spawn it applies the base and boss settings
 * once. Each tick it passes the daylight-burn settings on, and on drops it scales the loot. Every
 * method reads ModConfigs at call time and hands the work to a shared utility.
 */
package com.garlatia.mods.mob_better_config.events;

import com.garlatia.mods.mob_better_config.config.SpiderConfig;
import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.handle.CommonMobHandler;
import com.garlatia.mods.mob_better_config.util.DaylightBurnUtil;
import com.garlatia.mods.mob_better_config.util.LootUtil;
import com.garlatia.mods.mob_better_config.util.SpawnConfigUtil;

import net.minecraft.class_1628;
import net.minecraft.class_3218;

public class SpiderEvents {

    public static void onSpawn(class_1628 spider, class_3218 level) {
        // The mark is set before the config is applied, so repeated onSpawn calls for the same
        // spider return here.
        if (CommonMobHandler.isInitialized(spider)) return;
        CommonMobHandler.markInitialized(spider);

        SpiderConfig config = ModConfigs.getSpider();
        SpawnConfigUtil.applySpawnConfig(spider, config.CustomName, config.healthMultiplier, config.attackDamageMultiplier,
                config.glowing, config.bossMode, config.forceAllBoss, config.bossChance, config.bossHealthMultiplier,
                config.bossDamageMultiplier, config.bossGlowing, config.bossCustomName, config.bossXpMultiplier,
                config.bossLootMultiplier);
    }

    public static void onTick(class_1628 spider) {
        SpiderConfig config = ModConfigs.getSpider();
        // The spider's own settings go to DaylightBurnUtil, which decides whether anything
        // happens.
        DaylightBurnUtil.handleDaylightBurn(spider, config.burnInDaylight, config.fireImmune, config.burnSeconds, true);
    }

    public static void onDrops(class_3218 level, class_1628 spider) {
        // The current lootMultiplier from the config is used.
        LootUtil.applyLootMultiplier(null, level, spider, ModConfigs.getSpider().lootMultiplier);
    }
}
