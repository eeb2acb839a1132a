/*
 * Connects skeletons to four server events. Spawn setup goes through SkeletonEvents.onSpawn when a
 * skeleton loads into a class_3218 world. A per-tick pass reapplies config through
 * SkeletonEvents.onTick. Every loaded arrow is offered to SkeletonEvents.onArrow. On death,
 * SkeletonEvents.onDrops runs before the XP bonus.
 */
package com.garlatia.mods.mob_better_config.register;

import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.events.SkeletonEvents;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1303;
import net.minecraft.class_1613;
import net.minecraft.class_1665;
import net.minecraft.class_3218;

/**
 * Fabric events pour Skeleton
 */
public class FabricSkeletonEvents {

    public static void register() {

        // ===== ON SPAWN =====
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            if (entity instanceof class_1613 skeleton && world instanceof class_3218 serverLevel) {
                SkeletonEvents.onSpawn(skeleton, serverLevel);
            }
        });

        // ===== ON TICK (APPLY CONFIG) =====
        ServerTickEvents.END_WORLD_TICK.register((world) -> {
            // Runs at the end of every world tick over all loaded entities, so each skeleton gets
            // onTick once per tick, and config values read there reach skeletons that already
            // exist.
            for (var entity : world.method_27909()) {
                if (entity instanceof class_1613 skeleton) {
                    SkeletonEvents.onTick(skeleton);
                }
            }
        });

        // ===== ARROWS =====
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            // Every class_1665 that loads is passed on, whatever fired it and in any world type;
            // no shooter or world check is made here.
            if (entity instanceof class_1665 arrow) {
                SkeletonEvents.onArrow(arrow);
            }
        });

        // ===== DEATH + LOOT + XP =====
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            if (entity instanceof class_1613 skeleton) {
                var world = entity.method_73183();

                if (world instanceof class_3218 serverLevel) {

                    // LOOT
                    SkeletonEvents.onDrops(serverLevel, skeleton);

                    // XP multiplier
                    double multiplier = ModConfigs.getSkeleton().xpMultiplier;
                    if (multiplier > 1.0) {
                        // The bonus scales only the portion above 1.0: a multiplier of 2.5 yields
                        // (1.5 * 5) = 7 after the int cast drops 0.5.
                        int baseXP = 5; // vanilla Skeleton XP
                        int extraXP = (int) ((multiplier - 1.0) * baseXP);
                        if (extraXP > 0) {
                            class_1303.method_31493(serverLevel, skeleton.method_73189(), extraXP);
                        }
                    }
                }
            }
        });
    }
}
