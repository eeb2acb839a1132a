/*
 * Forwards Fabric server events to WitherSkeletonEvents. class_1639 entities loaded into a
 * class_3218 world go to onSpawn, and a dying class_1639 gets onDrops plus extra experience scaled
 * from the config multiplier.
 */
package com.garlatia.mods.mob_better_config.register;

import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.events.WitherSkeletonEvents;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_1303;
import net.minecraft.class_1639;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

public class FabricWitherSkeletonEvents {

    public static void register() {
        // ENTITY_LOAD fires on every load into a server world, including chunk reloads, so onSpawn
        // can see the same mob more than once.
        ServerEntityEvents.ENTITY_LOAD.register((entity, level) -> {
            if (entity instanceof class_1639 skeleton &&
                    level instanceof class_3218 serverLevel) {
                WitherSkeletonEvents.onSpawn(skeleton, serverLevel);
            }
        });

        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (!(entity instanceof class_1639 skeleton)) return;

            class_1937 world = entity.method_73183();
            if (!(world instanceof class_3218 level)) return;

            WitherSkeletonEvents.onDrops(level, skeleton);

            double multiplier = ModConfigs.getWitherSkeleton().xpMultiplier;
            if (multiplier > 1.0) {
                int baseXP = 5;
                // With base 5, a multiplier of 2.0 adds 5, and 1.1 adds (int) of about 0.5, which
                // is 0.
                int extraXP = (int) ((multiplier - 1.0) * baseXP);
                if (extraXP > 0) {
                    class_1303.method_31493(level, skeleton.method_73189(), extraXP);
                }
            }
        });
    }
}
