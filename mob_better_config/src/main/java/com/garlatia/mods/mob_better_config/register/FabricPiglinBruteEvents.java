/*
 * Sends class_5419 load events in a class_3218 world to PiglinBruteEvents.onSpawn. On death, it
 * runs onDrops and then adds extra XP scaled from the brute config's xpMultiplier, using the
 * brute's method_73189() for placement.
 */
package com.garlatia.mods.mob_better_config.register;

import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.events.PiglinBruteEvents;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_1303;
import net.minecraft.class_3218;
import net.minecraft.class_5419;

public class FabricPiglinBruteEvents {

    public static void register() {

        ServerEntityEvents.ENTITY_LOAD.register((entity, level) -> {
            if (entity instanceof class_5419 brute) {
                if (level instanceof class_3218 serverLevel) {
                    PiglinBruteEvents.onSpawn(brute, serverLevel);
                }
            }
        });

        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (entity instanceof class_5419 brute) {
                var world = entity.method_73183();
                if (world instanceof class_3218 level) {
                    PiglinBruteEvents.onDrops(level, brute);
                    double multiplier = ModConfigs.getPiglinBrute().xpMultiplier;
                    if (multiplier > 1.0) {
                        // Each full 1.0 above a multiplier of 1.0 adds 20: 1.25 gives 5. A value
                        // of 1.04 gives 0.8, which truncates to 0, so the method_31493 call is
                        // skipped. A multiplier at or below 1.0 also adds nothing.
                        int extraXP = (int) ((multiplier - 1.0) * 20);
                        if (extraXP > 0) {
                            class_1303.method_31493(level, brute.method_73189(), extraXP);
                        }
                    }
                }
            }
        });
    }
}
