/*
 * Sends class_1604 load events in a class_3218 world to PillagerEvents.onSpawn. On death, it runs
 * onDrops and then adds extra XP derived from the pillager config's xpMultiplier, using the
 * pillager's method_73189() for placement.
 */
package com.garlatia.mods.mob_better_config.register;

import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.events.PillagerEvents;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_1303;
import net.minecraft.class_1604;
import net.minecraft.class_3218;

public class FabricPillagerEvents {

    public static void register() {

        ServerEntityEvents.ENTITY_LOAD.register((entity, level) -> {
            if (entity instanceof class_1604 pillager) {
                if (level instanceof class_3218 serverLevel) {
                    PillagerEvents.onSpawn(pillager, serverLevel);
                }
            }
        });

        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (entity instanceof class_1604 pillager) {
                var world = entity.method_73183();
                if (world instanceof class_3218 level) {
                    PillagerEvents.onDrops(level, pillager);
                    double multiplier = ModConfigs.getPillager().xpMultiplier;
                    if (multiplier > 1.0) {
                        // baseXP scales only the part of the multiplier above 1.0: 2.0 gives (1.0
                        // * 5) = 5 extra, and 1.5 gives 2 after 2.5 is truncated. A value of 1.1
                        // gives 0, so no method_31493 call is made.
                        int baseXP = 5;
                        int extraXP = (int) ((multiplier - 1.0) * baseXP);
                        if (extraXP > 0) {
                            class_1303.method_31493(level, pillager.method_73189(), extraXP);
                        }
                    }
                }
            }
        });
    }
}
