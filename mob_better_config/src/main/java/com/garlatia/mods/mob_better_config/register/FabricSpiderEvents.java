/*
 * Drives spider behaviour from three server events. SpiderEvents.onSpawn runs when a spider loads
 * into a class_3218 world. SpiderEvents.onTick runs for every loaded spider at the end of each
 * world tick. On death, SpiderEvents.onDrops runs before a config-scaled XP bonus. No listener
 * cancels vanilla behaviour; each only adds to it.
 */
package com.garlatia.mods.mob_better_config.register;

import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.events.SpiderEvents;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1303;
import net.minecraft.class_1628;
import net.minecraft.class_3218;

public class FabricSpiderEvents {

    public static void register() {

        // ===== ON SPAWN (ENTITY LOAD) =====
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            if (entity instanceof class_1628 spider && world instanceof class_3218 serverLevel) {
                SpiderEvents.onSpawn(spider, serverLevel);
            }
        });

        // ===== ON TICK (DAYLIGHT BURN) =====
        ServerTickEvents.END_WORLD_TICK.register((world) -> {
            // Walks every loaded entity in the world each tick, so the cost grows with the total
            // entity count, not just with the number of spiders.
            for (var entity : world.method_27909()) {
                if (entity instanceof class_1628 spider) {
                    // Called with the spider only; onTick receives no world, unlike onSpawn and
                    // onDrops.
                    SpiderEvents.onTick(spider);
                }
            }
        });

        // ===== ON DIE (LOOT + XP) =====
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            if (entity instanceof class_1628 spider) {
                var world = entity.method_73183();

                if (world instanceof class_3218 serverLevel) {
                    // LOOT
                    SpiderEvents.onDrops(serverLevel, spider);

                    // XP
                    double multiplier = ModConfigs.getSpider().xpMultiplier;
                    // Values of 1.0 or below give no bonus, so this path never lowers vanilla XP.
                    if (multiplier > 1.0) {
                        int baseXP = 5; // XP normal d'une araignée
                        // A multiplier of 2.0 yields (1.0 * 5) = 5 extra, and 1.1 yields 0.5,
                        // which truncates to 0 and is skipped.
                        int extraXP = (int) ((multiplier - 1.0) * baseXP);
                        if (extraXP > 0) {
                            class_1303.method_31493(serverLevel, spider.method_73189(), extraXP);
                        }
                    }
                }
            }
        });
    }
}
