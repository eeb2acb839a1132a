/*
 * Configures witches: shared spawn settings once per mob, a daylight burn check each tick, removal
 * of their potions when throwing is off, and scaled drops.
 */
package com.garlatia.mods.mob_better_config.events;

import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.config.WitchConfig;
import com.garlatia.mods.mob_better_config.handle.CommonMobHandler;
import com.garlatia.mods.mob_better_config.util.DaylightBurnUtil;
import com.garlatia.mods.mob_better_config.util.LootUtil;
import com.garlatia.mods.mob_better_config.util.SpawnConfigUtil;

import net.minecraft.class_1640;
import net.minecraft.class_1686;
import net.minecraft.class_3218;

public class WitchEvents {

    public static void onSpawn(class_1640 witch, class_3218 level) {
        if (CommonMobHandler.isInitialized(witch)) return;
        CommonMobHandler.markInitialized(witch);

        WitchConfig config = ModConfigs.getWitch();
        SpawnConfigUtil.applySpawnConfig(witch, config.CustomName, config.healthMultiplier, config.attackDamageMultiplier,
                config.glowing, config.bossMode, config.forceAllBoss, config.bossChance, config.bossHealthMultiplier,
                config.bossDamageMultiplier, config.bossGlowing, config.bossCustomName, config.bossXpMultiplier,
                config.bossLootMultiplier);
    }

    public static void onTick(class_1640 witch) {
        WitchConfig config = ModConfigs.getWitch();
        // Witches use the same burn rule as zombies here, helmet included; a fire-immune setting
        // sets the fire value to 0 instead.
        DaylightBurnUtil.handleDaylightBurn(witch, config.burnInDaylight, config.fireImmune, config.burnSeconds, true);
    }

    public static void onPotionImpact(class_1686 potion, class_3218 level) {
        // Only potions whose owner is a class_1640 are affected, so other throwers' potions still
        // land. The potion entity is removed with method_31472, the same call LootUtil uses to
        // remove emptied stacks.
        if (potion.method_24921() instanceof class_1640 && !ModConfigs.getWitch().canThrowPotions) {
            potion.method_31472();
        }
    }

    public static void onDrops(class_3218 level, class_1640 witch) {
        LootUtil.applyLootMultiplier(null, level, witch, ModConfigs.getWitch().lootMultiplier);
    }
}
