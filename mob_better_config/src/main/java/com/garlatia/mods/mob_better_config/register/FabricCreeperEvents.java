/*
 * Registers three Fabric listeners that forward class_1548 entities to CreeperEvents. onSpawn runs
 * when one loads into a class_3218 level, onTick runs for each one found at the end of a world
 * tick, and onDrops runs after death when the entity's world is a class_3218. Entities of other
 * types pass through untouched.
 */
package com.garlatia.mods.mob_better_config.register;

import com.garlatia.mods.mob_better_config.events.CreeperEvents;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1548;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

public class FabricCreeperEvents {

    public static void register() {

        ServerEntityEvents.ENTITY_LOAD.register((entity, level) -> {
            if (entity instanceof class_1548 creeper && level instanceof class_3218 serverLevel) {
                CreeperEvents.onSpawn(creeper, serverLevel);
            }
        });

        ServerTickEvents.END_WORLD_TICK.register(level -> {
            // Every entity in the level is scanned on each tick just to find creepers.
            for (class_1297 entity : level.method_27909()) {
                if (entity instanceof class_1548 creeper) {
                    CreeperEvents.onTick(creeper);
                }
            }
        });

        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (entity instanceof class_1548 creeper) {
                class_1937 world = entity.method_73183();
                if (!(world instanceof class_3218 level)) return;

                CreeperEvents.onDrops(level, creeper);
            }
        });
    }
}
