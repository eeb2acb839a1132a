/*
 * Registers one after-death listener for entities that BossUtil reports as bosses in a class_3218
 * world. It spawns extra experience derived from the boss XP multiplier, then passes the loot
 * multiplier to LootUtil.
 */
package com.garlatia.mods.mob_better_config.events;

import com.garlatia.mods.mob_better_config.util.BossUtil;
import com.garlatia.mods.mob_better_config.util.LootUtil;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1303;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

public class FabricBossEvents {

    public static void register() {
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            class_1937 world = entity.method_73183();
            if (!(world instanceof class_3218 level)) return;

            if (!BossUtil.isBoss(entity)) return;

            double xpMultiplier = BossUtil.getXpMultiplier(entity);
            if (xpMultiplier > 1) {
                // Each point above 1 adds 10: 5.0 gives 40. A value of 1.05 gives 0.5, which
                // truncates to 0, so nothing spawns.
                int extraXp = (int) ((xpMultiplier - 1) * 10);
                if (extraXp > 0) {
                    class_1303.method_31493(level, entity.method_73189(), extraXp);
                }
            }
            LootUtil.applyLootMultiplier(null, level, entity, BossUtil.getLootMultiplier(entity));
        });
    }
}
