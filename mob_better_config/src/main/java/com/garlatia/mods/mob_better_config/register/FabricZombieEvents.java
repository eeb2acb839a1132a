/*
 * Forwards Fabric server events to ZombieEvents. class_1642 entities loaded into a class_3218
 * world go to onSpawn, and class_1642 entities near players are passed to onTick after each world
 * tick. A dying class_1642 gets onDrops plus an experience bonus scaled by the config.
 */
package com.garlatia.mods.mob_better_config.register;

import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.events.ZombieEvents;

import java.util.List;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1303;
import net.minecraft.class_1642;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

public class FabricZombieEvents {

    public static void register() {
        ServerEntityEvents.ENTITY_LOAD.register((entity, level) -> {
            if (entity instanceof class_1642 zombie && level instanceof class_3218 serverLevel) {
                ZombieEvents.onSpawn(zombie, serverLevel);
            }
        });

        // For each player from method_18456, only class_1642 entities inside the player's box from
        // method_5829, grown by 64.0 through method_1014, are ticked. A world with no players
        // therefore ticks none.
        ServerTickEvents.END_WORLD_TICK.register(level ->
                level.method_18456().forEach(player -> {
                    List<class_1642> zombies = level.method_18467(
                            class_1642.class,
                            player.method_5829().method_1014(64.0)
                    );
                    for (class_1642 zombie : zombies) {
                        ZombieEvents.onTick(zombie);
                    }
                })
        );

        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (!(entity instanceof class_1642 zombie)) return;
            class_1937 world = entity.method_73183();
            if (!(world instanceof class_3218 level)) return;
            ZombieEvents.onDrops(level, zombie);
            double multiplier = ModConfigs.getZombie().xpMultiplier;
            if (multiplier > 1.0) {
                // The base of 5 is written inline here: 1.5 gives (int)(0.5*5)=2, and 1.1
                // truncates to 0.
                int extraXP = (int) ((multiplier - 1.0) * 5);
                if (extraXP > 0) {
                    class_1303.method_31493(level, zombie.method_73189(), extraXP);
                }
            }
        });

    }
}
