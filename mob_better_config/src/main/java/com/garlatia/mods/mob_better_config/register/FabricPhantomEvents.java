/*
 * Routes class_1593 events to PhantomEvents: onSpawn on load into a class_3218 world, onTick for
 * each one after every world tick, and onDrops after death. After onDrops, it adds death XP
 * derived from the phantom config's xpMultiplier.
 */
package com.garlatia.mods.mob_better_config.register;

import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.events.PhantomEvents;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1303;
import net.minecraft.class_1593;
import net.minecraft.class_3218;

public class FabricPhantomEvents {

    public static void register() {

        ServerEntityEvents.ENTITY_LOAD.register((entity, level) -> {
            if (entity instanceof class_1593 phantom) {
                if (level instanceof class_3218 serverLevel) {
                    PhantomEvents.onSpawn(phantom, serverLevel);
                }
            }
        });

        ServerTickEvents.END_WORLD_TICK.register(level -> {
            for (class_1297 entity : level.method_27909()) {
                if (entity instanceof class_1593 phantom) {
                    PhantomEvents.onTick(phantom);
                }
            }
        });

        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (entity instanceof class_1593 phantom) {
                // The world is read from entity, which is the same object as phantom under a wider
                // type.
                var world = entity.method_73183();
                if (world instanceof class_3218 level) {
                    PhantomEvents.onDrops(level, phantom);
                    // Extra XP is (multiplier - 1.0) * 5, truncated to int. A multiplier of 1.5
                    // gives 2 (from 2.5), and 1.1 gives 0, so nothing is added. Values at or below
                    // 1.0 add nothing, because the method_31493 call is skipped.
                    double multiplier = ModConfigs.getPhantom().xpMultiplier;
                    if (multiplier > 1.0) {
                        int extraXP = (int) ((multiplier - 1.0) * 5);
                        if (extraXP > 0) {
                            class_1303.method_31493(level, phantom.method_73189(), extraXP);
                        }
                    }
                }
            }
        });
    }
}
