/*
 * Configures plain zombies. On spawn it applies the shared settings once, may give random armor
 * and sets door breaking; each tick it applies the daylight burn rule, and on death it scales the
 * drops.
 */
package com.garlatia.mods.mob_better_config.events;

import com.garlatia.mods.mob_better_config.config.ModConfigs;
import com.garlatia.mods.mob_better_config.config.ZombieConfig;
import com.garlatia.mods.mob_better_config.handle.CommonMobHandler;
import com.garlatia.mods.mob_better_config.util.ArmorUtil;
import com.garlatia.mods.mob_better_config.util.DaylightBurnUtil;
import com.garlatia.mods.mob_better_config.util.DoorBreakUtil;
import com.garlatia.mods.mob_better_config.util.LootUtil;
import com.garlatia.mods.mob_better_config.util.SpawnConfigUtil;

import net.minecraft.class_1299;
import net.minecraft.class_1642;
import net.minecraft.class_3218;

public class ZombieEvents {

    public static void onSpawn(class_1642 zombie, class_3218 level) {
        if (CommonMobHandler.isInitialized(zombie)) return;
        CommonMobHandler.markInitialized(zombie);

        ZombieConfig config = ModConfigs.getZombie();
        SpawnConfigUtil.applySpawnConfig(zombie, config.CustomName, config.healthMultiplier, config.attackDamageMultiplier,
                config.glowing, config.bossMode, config.forceAllBoss, config.bossChance, config.bossHealthMultiplier,
                config.bossDamageMultiplier, config.bossGlowing, config.bossCustomName, config.bossXpMultiplier,
                config.bossLootMultiplier);
        // A chance of 0 or less skips the call. The mob's own random source is passed, so the
        // armor roll draws from it.
        if (config.armorChance > 0) {
            ArmorUtil.equipRandomArmor(zombie, zombie.method_59922(), config.armorChance);
        }
        // Runs last, after armor, with the door settings passed straight from the config.
        DoorBreakUtil.handleDoorBreaking(zombie, config.canBreakDoors, config.doorBreakMode);
    }

    public static void onTick(class_1642 zombie) {
        // Husks, drowned, zombie villagers and zombified piglins burn by their own rules
        if (zombie.method_5864() != class_1299.field_6051) return;

        ZombieConfig config = ModConfigs.getZombie();
        // A worn helmet blocks the burn, and burnSeconds is converted at 20 ticks per second.
        DaylightBurnUtil.handleDaylightBurn(zombie, config.burnInDaylight, config.fireImmune, config.burnSeconds, true);
    }

    public static void onDrops(class_3218 level, class_1642 zombie) {
        // A multiplier of 2.0 doubles every fresh stack exactly, since there is no fraction to
        // roll.
        LootUtil.applyLootMultiplier(null, level, zombie, ModConfigs.getZombie().lootMultiplier);
    }
}
