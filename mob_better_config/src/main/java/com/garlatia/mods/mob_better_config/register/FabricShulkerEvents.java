/*
 * Applies the shulker config through Fabric events. ENTITY_LOAD passes each shulker in a server
 * world to ShulkerEvents.onSpawn. AFTER_DEATH runs ShulkerEvents.onDrops and then grants extra XP
 * scaled by the shulker xpMultiplier. Neither listener cancels anything; both only add effects.
 */
package com.garlatia.mods.mob_better_config.register;

import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.events.ShulkerEvents;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_1303;
import net.minecraft.class_1606;
import net.minecraft.class_3218;

public class FabricShulkerEvents {
    public static void register() {

        // ===== ON SPAWN (ENTITY LOAD) =====
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            if (entity instanceof class_1606 shulker && world instanceof class_3218 serverLevel) {
                ShulkerEvents.onSpawn(shulker, serverLevel);
            }
        });

        // ===== ON DIE (LOOT + XP) =====
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            if (entity instanceof class_1606 shulker) {
                var world = entity.method_73183();

                // Loot and XP are handled only when the death happens in a class_3218 world; other
                // world types get nothing extra.
                if (world instanceof class_3218 serverLevel) {
                    // LOOT
                    ShulkerEvents.onDrops(serverLevel, shulker);

                    // XP
                    double multiplier = ModConfigs.getShulker().xpMultiplier;
                    if (multiplier > 1.0) {
                        int baseXP = 5; // XP base du Shulker
                        // The int cast truncates, so small bonuses vanish: 1.1 gives (0.1 * 5) =
                        // 0.5, which becomes 0 and is skipped by the check below, while 2.0 gives
                        // 5.
                        int extraXP = (int) ((multiplier - 1.0) * baseXP);
                        if (extraXP > 0) {
                            class_1303.method_31493(serverLevel, shulker.method_73189(), extraXP);
                        }
                    }
                }
            }
        });
    }
}
