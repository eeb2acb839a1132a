/*
 * Forwards class_1545 entities to BlazeEvents from four Fabric server events: load into a
 * class_3218 level, the end of each world tick, attempted damage, and death. On death it also
 * spawns extra experience from the blaze config. The tick hook walks every entity returned by
 * method_27909, so its cost grows with the total entity count rather than the number of blazes.
 */
package com.garlatia.mods.mob_better_config.register;

import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.events.BlazeEvents;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1303;
import net.minecraft.class_1545;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

public class FabricBlazeEvents {

    public static void register() {
        // 处理Blaze加载（包括新生成）
        ServerEntityEvents.ENTITY_LOAD.register((entity, level) -> {
            if (entity instanceof class_1545 blaze && level instanceof class_3218 serverLevel) {
                BlazeEvents.onSpawn(blaze, serverLevel);
            }
        });

        // 处理Blaze的tick事件
        ServerTickEvents.END_WORLD_TICK.register(level -> {
            for (class_1297 entity : level.method_27909()) {
                if (entity instanceof class_1545 blaze) {
                    BlazeEvents.onTick(blaze);
                }
            }
        });

        // 处理Blaze受到伤害
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
            if (entity instanceof class_1545 blaze) {
                // ALLOW_DAMAGE treats a false return as a veto, so when onDamage returns true the
                // hit is cancelled.
                return !BlazeEvents.onDamage(blaze, source);
            }
            return true;
        });

        // 处理Blaze死亡
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (entity instanceof class_1545 blaze) {
                class_1937 world = entity.method_73183();
                if (!(world instanceof class_3218 level)) return;

                BlazeEvents.onDrops(level, blaze);

                // 应用经验倍率
                double xpMult = ModConfigs.getBlaze().xpMultiplier;
                if (xpMult > 1.0) {
                    // With xpMultiplier 2.5, (2.5 - 1.0) * 10 = 15 extra experience. Values at or
                    // below 1.0 add none.
                    int extraXP = (int) ((xpMult - 1.0) * 10);
                    if (extraXP > 0) {
                        class_1303.method_31493(level, blaze.method_73189(), extraXP);
                    }
                }
            }
        });
    }
}
