/*
 * Connects stray hooks to the stray settings. On spawn it applies the base and boss settings once,
 * and each tick it passes the daylight-burn settings on. For arrows owned by a class_1627 it
 * scales velocity when the arrow spawns and damage when it hits, and it scales drops. Each method
 * reads ModConfigs when called.
 */
package com.garlatia.mods.mob_better_config.events;

import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.config.StrayConfig;
import com.garlatia.mods.mob_better_config.handle.CommonMobHandler;
import com.garlatia.mods.mob_better_config.util.DaylightBurnUtil;
import com.garlatia.mods.mob_better_config.util.LootUtil;
import com.garlatia.mods.mob_better_config.util.SpawnConfigUtil;

import net.minecraft.class_1627;
import net.minecraft.class_1665;
import net.minecraft.class_1667;
import net.minecraft.class_3218;

public class StrayEvents {

    public static void onSpawn(class_1627 stray, class_3218 level) {
        if (CommonMobHandler.isInitialized(stray)) return;
        // The initialized mark keeps the spawn multipliers from being applied to the same stray
        // twice.
        CommonMobHandler.markInitialized(stray);

        StrayConfig config = ModConfigs.getStray();
        SpawnConfigUtil.applySpawnConfig(stray, config.CustomName, config.healthMultiplier, config.attackDamageMultiplier,
                config.glowing, config.bossMode, config.forceAllBoss, config.bossChance, config.bossHealthMultiplier,
                config.bossDamageMultiplier, config.bossGlowing, config.bossCustomName, config.bossXpMultiplier,
                config.bossLootMultiplier);
    }

    public static void onTick(class_1627 stray) {
        StrayConfig config = ModConfigs.getStray();
        DaylightBurnUtil.handleDaylightBurn(stray, config.burnInDaylight, config.fireImmune, config.burnSeconds, true);
    }

    public static void onArrowSpawn(class_1667 arrow) {
        // The owner check through method_24921 limits the velocity change to strays' arrows.
        if (arrow.method_24921() instanceof class_1627) {
            arrow.method_18799(arrow.method_18798().method_1021(ModConfigs.getStray().arrowVelocityMultiplier));
        }
    }

    public static float modifyArrowDamage(class_1665 arrow, float amount) {
        if (arrow.method_24921() instanceof class_1627) {
            // The multiplier is narrowed to float before multiplying. For example, 4.0 with an
            // arrowDamageMultiplier of 1.5 gives 6.0.
            return amount * (float) ModConfigs.getStray().arrowDamageMultiplier;
        }
        // Arrows not owned by a class_1627 keep their damage unchanged.
        return amount;
    }

    public static void onDrops(class_3218 level, class_1627 stray) {
        // lootMultiplier is read on each call.
        LootUtil.applyLootMultiplier(null, level, stray, ModConfigs.getStray().lootMultiplier);
    }
}
