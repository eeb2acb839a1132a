/*
 * Entry point the loader constructs for the mod id. The constructor binds the config adapters,
 * registers the client config spec, and hooks level-unload and server-stop events into the memory
 * manager. Client-only setup lives in a nested subscriber: it logs, hooks the video options compat
 * when that mod is present, and adds the HUD layer above all others.
 */
package com.garlatia.mods.reggadium;

import com.garlatia.mods.reggadium.compat.ReggadiumEmbeddiumCompat;
import com.garlatia.mods.reggadium.extra.ReggadiumExtraHud;
import com.garlatia.mods.reggadium.memory.ReggadiumMemoryManager;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.LevelEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;

@Mod(Reggadium.MODID)
public class ReggadiumNeoForge {
    public ReggadiumNeoForge(IEventBus modEventBus, ModContainer modContainer) {
        // Runs first so the Config fields already hold adapters before any listener or later setup
        // can read them.
        ConfigNeoForge.init();
        modEventBus.addListener(this::commonSetup);
        // Registered as the CLIENT type, so these settings live in the client config file rather
        // than per world.
        modContainer.registerConfig(ModConfig.Type.CLIENT, ConfigNeoForge.SPEC);
        // The memory manager's lifecycle on the game bus. A client unload is re-posted by the
        // manager itself, by then already recorded as unloaded.
        NeoForge.EVENT_BUS.addListener(LevelEvent.Unload.class, event -> {
            // Server levels always reach the manager. Client levels reach it only when both leak
            // flags are on and the level is not yet marked unloaded, so the re-posted event does
            // not run the client cleanup a second time.
            if (!event.getLevel().isClientSide()) {
                ReggadiumMemoryManager.onServerLevelUnload(event.getLevel());
            } else if (Config.fixMemoryLeaksEnabled && Config.fixClientLevelLeakEnabled && !ReggadiumMemoryManager.isUnloaded(event.getLevel())) {
                ReggadiumMemoryManager.onClientLevelUnload(event.getLevel());
                ReggadiumMemoryManager.clearClientPickEntities();
            }
        });
        NeoForge.EVENT_BUS.addListener(ServerStoppedEvent.class, event -> ReggadiumMemoryManager.onServerStopped());
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        Reggadium.LOGGER.info("[Reggadium] Initializing Reggadium Optimization Engine for NeoForge 1.21.1");
    }

    @EventBusSubscriber(modid = Reggadium.MODID, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            Reggadium.LOGGER.info("[Reggadium] Client optimization initialized with Embeddium compatibility");

            // Embeddium is optional: any failure while hooking into it is only logged.
            if (ModList.get().isLoaded("embeddium")) {
                try {
                    ReggadiumEmbeddiumCompat.init();
                    Reggadium.LOGGER.info("[Reggadium] Successfully registered optimization tab into Embeddium Video Options GUI");
                } catch (Throwable t) {
                    Reggadium.LOGGER.warn("[Reggadium] Could not hook into Embeddium OptionGUIConstructionEvent: {}", t.getMessage());
                }
            }
        }

        @SubscribeEvent
        public static void onRegisterGuiLayers(RegisterGuiLayersEvent event) {
            // Registered above all other layers, so it draws on top of the rest of the HUD.
            event.registerAboveAll(ReggadiumExtraHud.LAYER_ID, new ReggadiumExtraHud());
        }
    }
}
