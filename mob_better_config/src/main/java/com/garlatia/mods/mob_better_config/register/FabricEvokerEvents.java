/*
 * Connects evoker-related Fabric server events to EvokerEvents. On load into a class_3218 world,
 * onJoin runs for class_1564, and allowFangs and handleVexSpawn can veto newly loaded class_1669
 * and class_1634 entities, which then have method_31472 called on them. A fang hit whose amount
 * EvokerEvents.onFangDamage changes is cancelled and dealt again through DamageUtil at the new
 * amount. Each world tick also passes every class_1472 to onSheepTick, and deaths of class_1564 go
 * to onDrops.
 */
package com.garlatia.mods.mob_better_config.register;

import com.garlatia.mods.mob_better_config.events.EvokerEvents;
import com.garlatia.mods.mob_better_config.util.DamageUtil;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1472;
import net.minecraft.class_1564;
import net.minecraft.class_1634;
import net.minecraft.class_1669;
import net.minecraft.class_3218;

public class FabricEvokerEvents {

    public static void register() {

        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            // The three instanceof checks are separate ifs rather than else-if, so each type is
            // tested on every load into a class_3218 world.
            if (world instanceof class_3218 level) {
                if (entity instanceof class_1564 evoker) {
                    EvokerEvents.onJoin(evoker, level);
                }
                if (entity instanceof class_1669 fangs) {
                    if (!EvokerEvents.allowFangs(fangs)) {
                        fangs.method_31472();
                    }
                }
                if (entity instanceof class_1634 vex) {
                    if (!EvokerEvents.handleVexSpawn(vex, level)) {
                        vex.method_31472();
                    }
                }
            }
        });

        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {

            class_1297 directEntity = source.method_5526();

            // Only hits whose direct source entity, source.method_5526(), is a class_1669 are
            // touched, and the handler steps aside while DamageUtil.isReapplying() reports true.
            if (directEntity instanceof class_1669 fangs && !DamageUtil.isReapplying()) {

                float newDamage = EvokerEvents.onFangDamage(fangs, amount);

                // Example: onFangDamage turning 6.0 into 9.0 makes this cancel the 6.0 hit by
                // returning false and deal 9.0 through reapplyDamage, while an unchanged 6.0 lets
                // the original hit through.
                if (newDamage != amount) {
                    DamageUtil.reapplyDamage(entity, source, newDamage);
                    return false;
                }

                return true;
            }

            return true;
        });

        ServerTickEvents.END_WORLD_TICK.register(level -> {
            for (class_1297 entity : level.method_27909()) {
                if (entity instanceof class_1472 sheep) {
                    EvokerEvents.onSheepTick(sheep);
                }
            }
        });

        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (entity instanceof class_1564 evoker) {
                var world = evoker.method_73183();
                if (world instanceof class_3218 level) {
                    EvokerEvents.onDrops(level, evoker);
                }
            }
        });
    }
}
