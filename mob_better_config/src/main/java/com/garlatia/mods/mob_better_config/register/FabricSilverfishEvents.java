/*
 * Routes silverfish through the mod's config on two server events. Loading into a class_3218 world
 * triggers SilverfishEvents.onSpawn. Death triggers SilverfishEvents.onDrops followed by a flat XP
 * bonus computed from the silverfish xpMultiplier and a base of 5. Other entity types are ignored
 * by both listeners.
 */
package com.garlatia.mods.mob_better_config.register;

import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.events.SilverfishEvents;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_1303;
import net.minecraft.class_1614;
import net.minecraft.class_3218;

public class FabricSilverfishEvents {
    public static void register() {

        // ===== ON SPAWN =====
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            if (entity instanceof class_1614 silverfish && world instanceof class_3218 serverLevel) {
                SilverfishEvents.onSpawn(silverfish, serverLevel);
            }
        });

        // ===== ON DEATH (LOOT + XP) =====
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            if (entity instanceof class_1614 silverfish) {
                var world = entity.method_73183();

                if (world instanceof class_3218 serverLevel) {
                    // LOOT
                    SilverfishEvents.onDrops(serverLevel, silverfish);

                    // XP multiplier
                    double multiplier = ModConfigs.getSilverfish().xpMultiplier;
                    // A multiplier of 1.0 or lower leaves XP at vanilla; this path can add XP but
                    // never takes it away.
                    if (multiplier > 1.0) {
                        int baseXP = 5; // vanilla Silverfish XP
                        // Only the part above 1.0 counts: 1.4 gives (0.4 * 5) = 2.0, so 2 extra
                        // XP, and 3.0 gives 10.
                        int extraXP = (int) ((multiplier - 1.0) * baseXP);
                        if (extraXP > 0) {
                            class_1303.method_31493(serverLevel, silverfish.method_73189(), extraXP);
                        }
                    }
                }
            }
        });
    }
}
