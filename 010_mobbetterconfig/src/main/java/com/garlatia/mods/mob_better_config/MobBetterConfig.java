package com.garlatia.mods.mob_better_config;

import com.garlatia.mods.mob_better_config.config.MobBetterConfigRoot;
import com.garlatia.mods.mob_better_config.events.FabricBossEvents;
import com.garlatia.mods.mob_better_config.register.FabricDrownedEvents;
import com.garlatia.mods.mob_better_config.register.FabricEnderDragonEvents;
import com.garlatia.mods.mob_better_config.register.FabricMagmaCubeEvents;
import com.garlatia.mods.mob_better_config.register.FabricSlimeEvents;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;
import me.shedaniel.autoconfig.serializer.PartitioningSerializer;

import net.fabricmc.api.ModInitializer;

public class MobBetterConfig implements ModInitializer {

    @Override
    public void onInitialize() {
        AutoConfig.register(MobBetterConfigRoot.class, PartitioningSerializer.wrap(GsonConfigSerializer::new));

        // Listeners run in registration order: a subclass's handler (MagmaCube) comes before its parent's (Slime)
        FabricDrownedEvents.register();
        FabricEnderDragonEvents.register();
        FabricMagmaCubeEvents.register();
        FabricSlimeEvents.register();
        FabricBossEvents.register();
    }
}
