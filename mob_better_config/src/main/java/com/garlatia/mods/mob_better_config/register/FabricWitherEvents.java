/*
 * Forwards Fabric server events to WitherEvents. class_1528 entities loaded into a class_3218
 * world go to onSpawn, and hits whose direct source is a class_1687 may be rescaled. A dying
 * class_1528 gets onDrops plus an experience bonus scaled by the config.
 */
package com.garlatia.mods.mob_better_config.register;

import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.events.WitherEvents;
import com.garlatia.mods.mob_better_config.util.DamageUtil;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_1303;
import net.minecraft.class_1528;
import net.minecraft.class_1687;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

public class FabricWitherEvents {

    public static void register() {
        ServerEntityEvents.ENTITY_LOAD.register((entity, level) -> {
            if (entity instanceof class_1528 wither &&
                    level instanceof class_3218 serverLevel) {
                WitherEvents.onSpawn(wither, serverLevel);
            }
        });

        // Runs for every living entity that is hit, not only class_1528. Returning false cancels
        // the original hit, which DamageUtil then replaces with the modified amount.
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
            var directEntity = source.method_5526();

            // This branch is skipped while DamageUtil.isReapplying() is true, so a hit dealt in
            // that state keeps its amount instead of being scaled again.
            if (directEntity instanceof class_1687 skull && !DamageUtil.isReapplying()) {
                float newDamage = WitherEvents.modifySkullDamage(skull, amount);

                if (newDamage != amount) {
                    class_1937 world = entity.method_73183();
                    // If the world is not a class_3218, nothing is reapplied and the original
                    // amount is let through.
                    if (world instanceof class_3218 level) {
                        DamageUtil.reapplyDamage(entity, source, newDamage);
                        return false;
                    }
                }
            }

            // return true meaning the damage is allowed
            return true;
        });

        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (!(entity instanceof class_1528 wither)) return;

            class_1937 world = entity.method_73183();
            if (!(world instanceof class_3218 level)) return;

            WitherEvents.onDrops(level, wither);

            double multiplier = ModConfigs.getWither().xpMultiplier;
            if (multiplier > 1.0) {
                int baseXP = 50;
                // The base is 50 here: 1.5 gives (int)(0.5*50)=25, while 1.01 gives about 0.5,
                // which truncates to 0.
                int extraXP = (int) ((multiplier - 1.0) * baseXP);
                if (extraXP > 0) {
                    class_1303.method_31493(level, wither.method_73189(), extraXP);
                }
            }
        });
    }
}
