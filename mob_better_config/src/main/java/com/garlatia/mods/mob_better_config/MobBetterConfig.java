/*
 * Starts the mod on Fabric. It first registers the config root with AutoConfig, whose
 * PartitioningSerializer gives each section its own Gson file. Only then does it have each mob's
 * event class, and last the boss event class, register its listeners. Nothing is returned or kept
 * here: all state lives in AutoConfig and in what the register calls hook up, so the order of
 * these calls is the one thing this class controls.
 */
package com.garlatia.mods.mob_better_config;

import com.garlatia.mods.mob_better_config.config.MobBetterConfigRoot;
import com.garlatia.mods.mob_better_config.events.FabricBossEvents;
import com.garlatia.mods.mob_better_config.register.FabricBlazeEvents;
import com.garlatia.mods.mob_better_config.register.FabricCaveSpiderEvents;
import com.garlatia.mods.mob_better_config.register.FabricCreeperEvents;
import com.garlatia.mods.mob_better_config.register.FabricDrownedEvents;
import com.garlatia.mods.mob_better_config.register.FabricElderGuardianEvents;
import com.garlatia.mods.mob_better_config.register.FabricEnderDragonEvents;
import com.garlatia.mods.mob_better_config.register.FabricEndermanEvents;
import com.garlatia.mods.mob_better_config.register.FabricEvokerEvents;
import com.garlatia.mods.mob_better_config.register.FabricGhastEvents;
import com.garlatia.mods.mob_better_config.register.FabricGuardianEvents;
import com.garlatia.mods.mob_better_config.register.FabricHoglinEvents;
import com.garlatia.mods.mob_better_config.register.FabricHuskEvents;
import com.garlatia.mods.mob_better_config.register.FabricMagmaCubeEvents;
import com.garlatia.mods.mob_better_config.register.FabricPhantomEvents;
import com.garlatia.mods.mob_better_config.register.FabricPiglinBruteEvents;
import com.garlatia.mods.mob_better_config.register.FabricPillagerEvents;
import com.garlatia.mods.mob_better_config.register.FabricRavagerEvents;
import com.garlatia.mods.mob_better_config.register.FabricShulkerEvents;
import com.garlatia.mods.mob_better_config.register.FabricSilverfishEvents;
import com.garlatia.mods.mob_better_config.register.FabricSkeletonEvents;
import com.garlatia.mods.mob_better_config.register.FabricSlimeEvents;
import com.garlatia.mods.mob_better_config.register.FabricSpiderEvents;
import com.garlatia.mods.mob_better_config.register.FabricStrayEvents;
import com.garlatia.mods.mob_better_config.register.FabricVindicatorEvents;
import com.garlatia.mods.mob_better_config.register.FabricWardenEvents;
import com.garlatia.mods.mob_better_config.register.FabricWitchEvents;
import com.garlatia.mods.mob_better_config.register.FabricWitherEvents;
import com.garlatia.mods.mob_better_config.register.FabricWitherSkeletonEvents;
import com.garlatia.mods.mob_better_config.register.FabricZoglinEvents;
import com.garlatia.mods.mob_better_config.register.FabricZombieEvents;
import com.garlatia.mods.mob_better_config.register.FabricZombieVillagerEvents;
import com.garlatia.mods.mob_better_config.register.FabricZombifiedPiglinEvents;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;
import me.shedaniel.autoconfig.serializer.PartitioningSerializer;

import net.fabricmc.api.ModInitializer;

/**
 * Fabric runs onInitialize of a ModInitializer entry point once while the game loads, on the
 * client and on a dedicated server alike, so what it registers has to work on both sides.
 */
public class MobBetterConfig implements ModInitializer {

    @Override
    public void onInitialize() {
        // Comes before every register call, so the config holder is in place before any listener
        // exists. GsonConfigSerializer::new is the factory the partitioning serializer uses to
        // make each section's serializer.
        AutoConfig.register(MobBetterConfigRoot.class, PartitioningSerializer.wrap(GsonConfigSerializer::new));

        // Listeners run in registration order: a subclass's handler comes before its parent's
        // (CaveSpider, Spider; ElderGuardian, Guardian; Drowned, Husk, ZombieVillager, ZombifiedPiglin, Zombie; MagmaCube, Slime)
        FabricBlazeEvents.register();
        // Has to stay above the FabricSpiderEvents call; moved below it, the spider handler would
        // be registered first and so run first.
        FabricCaveSpiderEvents.register();
        FabricCreeperEvents.register();
        // Must stay above the FabricZombieEvents call at the end of the list.
        FabricDrownedEvents.register();
        // Likewise above FabricGuardianEvents, so the guardian handler cannot run ahead of this
        // one.
        FabricElderGuardianEvents.register();
        FabricEnderDragonEvents.register();
        FabricEndermanEvents.register();
        FabricEvokerEvents.register();
        FabricGhastEvents.register();
        FabricGuardianEvents.register();
        FabricHoglinEvents.register();
        FabricHuskEvents.register();
        // Above FabricSlimeEvents for the same reason.
        FabricMagmaCubeEvents.register();
        FabricPhantomEvents.register();
        FabricPiglinBruteEvents.register();
        FabricPillagerEvents.register();
        FabricRavagerEvents.register();
        FabricShulkerEvents.register();
        FabricSilverfishEvents.register();
        FabricSkeletonEvents.register();
        FabricSlimeEvents.register();
        FabricSpiderEvents.register();
        FabricStrayEvents.register();
        FabricVindicatorEvents.register();
        FabricWardenEvents.register();
        FabricWitchEvents.register();
        FabricWitherEvents.register();
        FabricWitherSkeletonEvents.register();
        FabricZoglinEvents.register();
        FabricZombieVillagerEvents.register();
        FabricZombifiedPiglinEvents.register();
        // Kept after the Drowned, Husk, ZombieVillager and ZombifiedPiglin calls; a new zombie
        // kind's register call belongs above this one.
        FabricZombieEvents.register();
        // Last of all, so on any event it shares with the mob classes, its listener runs after all
        // of theirs.
        FabricBossEvents.register();
    }
}
