/*
 * Forwards Fabric server events to WitchEvents. class_1640 entities loaded into a class_3218 world
 * go to onSpawn, and each class_1640 is passed to onTick after every world tick. Loaded class_1686
 * entities go to onPotionImpact, and a dying class_1640 gets onDrops plus an experience bonus
 * scaled by the config. Each register() call adds a fresh set of listeners.
 */
package com.garlatia.mods.mob_better_config.register;

import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.events.WitchEvents;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1303;
import net.minecraft.class_1640;
import net.minecraft.class_1686;
import net.minecraft.class_3218;

public class FabricWitchEvents {

    public static void register() {
        ServerEntityEvents.ENTITY_LOAD.register((entity, level) -> {
            if (entity instanceof class_1640 witch && level instanceof class_3218 serverLevel) {
                WitchEvents.onSpawn(witch, serverLevel);
            }
        });

        // Scans all entities of the world once per tick, so the cost grows with the total entity
        // count rather than the number of class_1640 entities.
        ServerTickEvents.END_WORLD_TICK.register(level -> {
            for (var entity : level.method_27909()) {
                if (entity instanceof class_1640 witch) {
                    WitchEvents.onTick(witch);
                }
            }
        });

        ServerEntityEvents.ENTITY_LOAD.register((entity, level) -> {
                    if (entity instanceof class_1686 potion && level instanceof class_3218 serverLevel) {
                        WitchEvents.onPotionImpact(potion, serverLevel);
                    }
                });

        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (!(entity instanceof class_1640 witch)) return;
            var world = entity.method_73183();
            if (!(world instanceof class_3218 level)) return;

            WitchEvents.onDrops(level, witch);

            double multiplier = ModConfigs.getWitch().xpMultiplier;
            if (multiplier > 1.0) {
                int baseXP = 5;
                // Only the part of the multiplier above 1.0 counts: 1.5 gives (int)(0.5*5)=2,
                // while 1.1 gives about 0.5, which truncates to 0, so nothing is added.
                int extraXP = (int) ((multiplier - 1.0) * baseXP);
                if (extraXP > 0) {
                    class_1303.method_31493(level, witch.method_73189(), extraXP);
                }
            }
        });

    }
}
