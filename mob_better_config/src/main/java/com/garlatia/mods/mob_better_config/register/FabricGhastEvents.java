/*
 * Forwards class_1571 lifecycle events to GhastEvents: onSpawn when one is loaded into a
 * class_3218 world, tick for each one in level.method_27909() after every world tick, and onRemove
 * on unload. onRemove runs for any world type, because the ENTITY_UNLOAD listener skips the
 * class_3218 check that the load listener makes.
 */
package com.garlatia.mods.mob_better_config.register;

import com.garlatia.mods.mob_better_config.events.GhastEvents;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1571;
import net.minecraft.class_3218;

public class FabricGhastEvents {

    public static void register() {

        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            if (world instanceof class_3218 level) {
                if (entity instanceof class_1571 ghast) {
                    GhastEvents.onSpawn(ghast, level);
                }
            }
        });

        ServerTickEvents.END_WORLD_TICK.register(level -> {
            for (class_1297 entity : level.method_27909()) {
                if (entity instanceof class_1571 ghast) {
                    GhastEvents.tick(ghast);
                }
            }
        });

        ServerEntityEvents.ENTITY_UNLOAD.register((entity, world) -> {
            if (entity instanceof class_1571 ghast) {
                GhastEvents.onRemove(ghast);
            }
        });
    }
}
