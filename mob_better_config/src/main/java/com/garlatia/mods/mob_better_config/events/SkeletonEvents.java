/*
 * Connects skeleton hooks to the skeleton settings. On spawn it applies the base and boss settings
 * once and may add armour. Each tick it passes the daylight-burn settings on. It scales the
 * velocity of arrows that a class_1613 owns, and it scales drops. Each method reads ModConfigs
 * when called, and the initialized mark in CommonMobHandler keeps the spawn step to one run per
 * skeleton.
 */
package com.garlatia.mods.mob_better_config.events;

import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.config.SkeletonConfig;
import com.garlatia.mods.mob_better_config.handle.CommonMobHandler;
import com.garlatia.mods.mob_better_config.util.ArmorUtil;
import com.garlatia.mods.mob_better_config.util.DaylightBurnUtil;
import com.garlatia.mods.mob_better_config.util.LootUtil;
import com.garlatia.mods.mob_better_config.util.SpawnConfigUtil;

import net.minecraft.class_1613;
import net.minecraft.class_1665;
import net.minecraft.class_3218;

public class SkeletonEvents {

    public static void onSpawn(class_1613 skeleton, class_3218 level) {
        // Because this guard covers the armour step too, a skeleton is never given armour a second
        // time.
        if (CommonMobHandler.isInitialized(skeleton)) return;
        CommonMobHandler.markInitialized(skeleton);

        SkeletonConfig config = ModConfigs.getSkeleton();
        SpawnConfigUtil.applySpawnConfig(skeleton, config.CustomName, config.healthMultiplier, config.attackDamageMultiplier,
                config.glowing, config.bossMode, config.forceAllBoss, config.bossChance, config.bossHealthMultiplier,
                config.bossDamageMultiplier, config.bossGlowing, config.bossCustomName, config.bossXpMultiplier,
                config.bossLootMultiplier);
        // An armorChance of 0 or below skips ArmorUtil entirely. The armour comes after the spawn
        // settings.
        if (config.armorChance > 0) {
            ArmorUtil.equipRandomArmor(skeleton, skeleton.method_59922(), config.armorChance);
        }
    }

    public static void onTick(class_1613 skeleton) {
        SkeletonConfig config = ModConfigs.getSkeleton();
        // The tick hook only forwards settings; DaylightBurnUtil does the check.
        DaylightBurnUtil.handleDaylightBurn(skeleton, config.burnInDaylight, config.fireImmune, config.burnSeconds, true);
    }

    public static void onArrow(class_1665 arrow) {
        // Only arrows whose method_24921 result is a class_1613 are changed; other arrows keep
        // their vector unchanged.
        if (arrow.method_24921() instanceof class_1613) {
            arrow.method_18799(arrow.method_18798().method_1021(ModConfigs.getSkeleton().arrowVelocityMultiplier));
        }
    }

    public static void onDrops(class_3218 level, class_1613 skeleton) {
        // lootMultiplier is read at the time of the drops.
        LootUtil.applyLootMultiplier(null, level, skeleton, ModConfigs.getSkeleton().lootMultiplier);
    }
}
