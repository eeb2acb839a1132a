/*
 * Ties vindicator handling to two server events. ENTITY_LOAD sends vindicators in class_3218
 * worlds to VindicatorEvents.onSpawn. AFTER_DEATH runs VindicatorEvents.onDrops and then grants
 * extra XP from the vindicator xpMultiplier with a base of 5. Other entities are filtered out.
 */
package com.garlatia.mods.mob_better_config.register;

import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.events.VindicatorEvents;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_1303;
import net.minecraft.class_1632;
import net.minecraft.class_3218;

public class FabricVindicatorEvents {
    public static void register() {

        // ===== ON SPAWN (ENTITY LOAD) =====
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            if (entity instanceof class_1632 vindicator && world instanceof class_3218 serverLevel) {
                VindicatorEvents.onSpawn(vindicator, serverLevel);
            }
        });

        // ===== ON DIE (LOOT + XP) =====
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            if (entity instanceof class_1632 vindicator) {
                var world = entity.method_73183();

                // Loot and XP are both skipped when the dead vindicator is not in a class_3218
                // world.
                if (world instanceof class_3218 serverLevel) {
                    // LOOT
                    VindicatorEvents.onDrops(serverLevel, vindicator);

                    // XP
                    double multiplier = ModConfigs.getVindicator().xpMultiplier;
                    // Only the amount above 1.0 turns into XP, so a lower multiplier leaves
                    // vanilla XP as it is.
                    if (multiplier > 1.0) {
                        int baseXP = 5; // XP normal du Vindicator
                        // Truncation decides small cases: 1.3 gives (0.3 * 5) = 1.5, which becomes
                        // 1 extra XP.
                        int extraXP = (int) ((multiplier - 1.0) * baseXP);
                        if (extraXP > 0) {
                            class_1303.method_31493(serverLevel, vindicator.method_73189(), extraXP);
                        }
                    }
                }
            }
        });
    }
}
