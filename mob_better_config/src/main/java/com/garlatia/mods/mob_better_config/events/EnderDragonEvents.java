/*
 * Static hooks for class_1510 entities, called from the Fabric registrations. onJoin applies
 * settings once per entity. modifyDragonBreathDamage scales damage only when the source entity is
 * a class_1295 whose method_5601 is a class_1510. onDrops hands lootMultiplier to LootUtil. Each
 * method reads EnderDragonConfig from ModConfigs on every call.
 */
package com.garlatia.mods.mob_better_config.events;

import com.garlatia.mods.mob_better_config.config.EnderDragonConfig;
import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.handle.CommonMobHandler;
import com.garlatia.mods.mob_better_config.util.LootUtil;

import net.minecraft.class_1282;
import net.minecraft.class_1295;
import net.minecraft.class_1510;
import net.minecraft.class_3218;

public class EnderDragonEvents {

    public static void onJoin(class_1510 dragon, class_3218 level) {
        // The entity is marked before any setting is applied, so a later load of the same entity
        // returns here.
        if (CommonMobHandler.isInitialized(dragon)) return;
        CommonMobHandler.markInitialized(dragon);

        EnderDragonConfig config = ModConfigs.getEnderDragon();

        if (config.glowing) {
            dragon.method_5834(true);
        }
    }

    public static float modifyDragonBreathDamage(
            class_1282 source, float amount
    ) {
        if (source.method_5526() instanceof class_1295 cloud) {
            if (!(cloud.method_5601() instanceof class_1510)) {
                return amount;
            }

            EnderDragonConfig config = ModConfigs.getEnderDragon();
            // The double is cast to float before multiplying: 10.0 with a multiplier of 1.5
            // returns 15.0.
            return amount * (float) config.dragonBreathDamageMultiplier;
        }
        return amount;
    }

    public static void onDrops(class_3218 level, class_1510 dragon) {
        EnderDragonConfig config = ModConfigs.getEnderDragon();

        LootUtil.applyLootMultiplier(
                null,
                level,
                dragon,
                config.lootMultiplier
        );
    }
}
