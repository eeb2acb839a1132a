/*
 * Applies ghast spawn settings once per ghast and caps how many ghasts may be tracked at one time.
 * Each tick passes on the daylight-burn settings and registers the ghast in the insertion-ordered
 * GHASTS set. A ghast that pushes the set past maxGhasts is the one taken away. onRemove keeps the
 * set in step with the world, so the count covers only ghasts that tick() has seen and onRemove
 * has not yet removed.
 */
package com.garlatia.mods.mob_better_config.events;

import com.garlatia.mods.mob_better_config.config.GhastConfig;
import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.handle.CommonMobHandler;
import com.garlatia.mods.mob_better_config.util.DaylightBurnUtil;
import com.garlatia.mods.mob_better_config.util.SpawnConfigUtil;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.class_1571;
import net.minecraft.class_3218;

public class GhastEvents {

    // The ghasts in the loaded worlds, oldest first; a ghast leaves when it is removed or unloaded
    private static final Set<class_1571> GHASTS = new LinkedHashSet<>();

    public static void onSpawn(class_1571 ghast, class_3218 level) {
        // Checking the initialized mark first keeps the spawn multipliers from being applied to
        // the same ghast twice.
        if (CommonMobHandler.isInitialized(ghast)) return;
        CommonMobHandler.markInitialized(ghast);

        GhastConfig config = ModConfigs.getGhast();
        SpawnConfigUtil.applySpawnConfig(ghast, config.CustomName, config.healthMultiplier, config.attackDamageMultiplier,
                config.glowing, config.bossMode, config.forceAllBoss, config.bossChance, config.bossHealthMultiplier,
                config.bossDamageMultiplier, config.bossGlowing, config.bossCustomName, config.bossXpMultiplier,
                config.bossLootMultiplier);
    }

    public static void tick(class_1571 ghast) {
        GhastConfig config = ModConfigs.getGhast();
        DaylightBurnUtil.handleDaylightBurn(ghast, config.burnInDaylight, config.fireImmune, config.burnSeconds, true);

        // Past the limit, a ghast new to the set goes
        if (GHASTS.add(ghast) && config.maxGhasts > 0 && GHASTS.size() > config.maxGhasts) {
            // add is true only the first time a ghast ticks, so each ghast is checked against the
            // limit once. For example, with maxGhasts 2 and two ghasts tracked, a third new ghast
            // makes the size 3, which is more than 2, so that newcomer goes. A maxGhasts of 0 or
            // less turns the cap off.
            ghast.method_31472();
            // Removing the newcomer brings the count back down to the limit, so the next new ghast
            // is measured against the same count.
            GHASTS.remove(ghast);
        }
    }

    public static void onRemove(class_1571 ghast) {
        // Without this call, a ghast that has gone would still count toward maxGhasts and block
        // new ones.
        GHASTS.remove(ghast);
    }
}
