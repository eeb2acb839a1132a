/*
 * Hooks ravager behaviour into Fabric server events. When a ravager is loaded into a server world
 * it goes to RavagerEvents.onSpawn. After it dies, RavagerEvents.onDrops runs first and bonus XP
 * is added afterwards. Both listeners check the entity type first, so every other mob passes
 * through untouched.
 */
package com.garlatia.mods.mob_better_config.register;

import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.events.RavagerEvents;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_1303;
import net.minecraft.class_1584;
import net.minecraft.class_3218;

public class FabricRavagerEvents {

    public static void register() {

        // Spawn
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            // ENTITY_LOAD fires each time the ravager is loaded into a world, including chunk
            // reloads, not only on its first spawn.
            if (entity instanceof class_1584 ravager && world instanceof class_3218 serverLevel) {
                RavagerEvents.onSpawn(ravager, serverLevel);
            }
        });

        // XP & Drops
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {

            if (entity instanceof class_1584 ravager) {

                var world = entity.method_73183();

                if (world instanceof class_3218 serverLevel) {

                    RavagerEvents.onDrops(serverLevel, ravager);

                    // XP multiplier
                    double multiplier = ModConfigs.getRavager().xpMultiplier;

                    // Only multipliers above 1.0 add XP, and the vanilla amount is never reduced;
                    // with 1.5 the bonus is (1.5 - 1.0) * 20 = 10.
                    if (multiplier > 1.0) {

                        int baseXP = 20; // vanilla Ravager
                        int extraXP = (int) ((multiplier - 1.0) * baseXP);

                        if (extraXP > 0) {
                            class_1303.method_31493(serverLevel, ravager.method_73189(), extraXP);
                        }
                    }
                }
            }
        });
    }
}
