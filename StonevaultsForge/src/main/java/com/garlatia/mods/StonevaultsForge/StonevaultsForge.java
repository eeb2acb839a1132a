package com.garlatia.mods.StonevaultsForge;

import com.garlatia.mods.Stonevaults.CommonClass;
import com.garlatia.mods.Stonevaults.Constants;
import com.garlatia.mods.StonevaultsForge.register.ForgeProcessors;
import com.garlatia.mods.StonevaultsForge.register.ForgeStructures;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("stonevault")
public class StonevaultsForge {

    public StonevaultsForge() {
        IEventBus eventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ForgeStructures.register(eventBus);
        ForgeProcessors.register(eventBus);
        eventBus.addListener((FMLCommonSetupEvent event) ->
                event.enqueueWork(() -> {
                    ForgeStructures.finish();
                    ForgeProcessors.finish();
                })
        );

        // This method is invoked by the Forge mod loader when it is ready
        // to load your mod. You can access Forge and Common code in this
        // project.

        // Use Forge to bootstrap the Common mod.
        Constants.LOG.info("Hello Forge world!");
        CommonClass.init();
    }
}
