/*
 * Connects guardian hooks to the guardian settings. It applies the spawn settings once per
 * guardian and passes the daylight-burn settings on before each tick. It deals a fixed thorns
 * amount back to an attacker and scales drops. All values come from ModConfigs at call time. The
 * only shared state is CommonMobHandler's initialized mark.
 */
package com.garlatia.mods.mob_better_config.events;

import com.garlatia.mods.mob_better_config.config.GuardianConfig;
import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.handle.CommonMobHandler;
import com.garlatia.mods.mob_better_config.util.DaylightBurnUtil;
import com.garlatia.mods.mob_better_config.util.LootUtil;
import com.garlatia.mods.mob_better_config.util.SpawnConfigUtil;

import net.minecraft.class_1309;
import net.minecraft.class_1577;
import net.minecraft.class_3218;

public class GuardianEvents {

    public static void onSpawn(class_1577 guardian, class_3218 level) {
        // The mark is checked and then set before anything is applied, so the spawn multipliers
        // reach each guardian only once.
        if (CommonMobHandler.isInitialized(guardian)) return;
        CommonMobHandler.markInitialized(guardian);

        GuardianConfig config = ModConfigs.getGuardian();
        SpawnConfigUtil.applySpawnConfig(guardian, config.CustomName, config.healthMultiplier, config.attackDamageMultiplier,
                config.glowing, config.bossMode, config.forceAllBoss, config.bossChance, config.bossHealthMultiplier,
                config.bossDamageMultiplier, config.bossGlowing, config.bossCustomName, config.bossXpMultiplier,
                config.bossLootMultiplier);
    }

    public static void onPreTick(class_1577 guardian) {
        GuardianConfig config = ModConfigs.getGuardian();
        // The burn check is done in the pre-tick hook; the post-tick hook below does nothing.
        DaylightBurnUtil.handleDaylightBurn(guardian, config.burnInDaylight, config.fireImmune, config.burnSeconds, true);
    }

    public static void onPostTick(class_1577 guardian) {
        // Nothing to do after the game's tick: on Fabric both hooks run at the end of the world tick
    }

    public static void handleThorns(class_1577 guardian, class_1309 attacker) {
        double thornsDamage = ModConfigs.getGuardian().thornsDamage;
        // A thornsDamage of 0 or below skips the call, so negative settings never reach the
        // attacker.
        if (thornsDamage > 0) {
            // The damage does not depend on the hit taken. A setting of 2.5 always sends 2.5f,
            // because the double is narrowed to float.
            attacker.method_64419(attacker.method_48923().method_48831(), (float) thornsDamage);
        }
    }

    public static void onDrops(class_3218 level, class_1577 guardian) {
        LootUtil.applyLootMultiplier(null, level, guardian, ModConfigs.getGuardian().lootMultiplier);
    }
}
