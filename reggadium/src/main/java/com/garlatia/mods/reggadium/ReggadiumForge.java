/*
 * Serves as the mod entry point. The constructor installs the config bridge, registers the client
 * config spec and hooks up the setup and render listeners, after which Forge drives everything
 * through events. Common setup only logs. On the client, a nested subscriber optionally wires in
 * the Embeddium integration, and the game-bus handler draws the extra HUD right after the chat
 * overlay.
 */
package com.garlatia.mods.reggadium;

import com.mojang.logging.LogUtils;
import com.garlatia.mods.reggadium.compat.ReggadiumEmbeddiumCompat;
import com.garlatia.mods.reggadium.extra.ReggadiumExtraHud;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod("reggadium")
public class ReggadiumForge {

    private static final Logger LOGGER = LogUtils.getLogger();

    public ReggadiumForge() {
        // Runs before registerConfig, so Config's wrappers and save hook are in place before Forge
        // loads the file and fires the config event that calls Config.sync().
        ConfigForge.init();

        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.addListener(this::commonSetup);

        // Register configuration controlled by Forge
        ModLoadingContext.get().registerConfig(
            ModConfig.Type.CLIENT, ConfigForge.SPEC
        );

        // Register client event subscribers
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("[Reggadium] Initializing Reggadium Optimization Engine for Forge 1.20.1");
    }

    @SubscribeEvent
    public void onRenderGuiOverlay(RenderGuiOverlayEvent.Post event) {
        // The Post event fires after each GUI overlay is drawn. Filtering on the chat panel id
        // means the HUD renders only after that one overlay, layered over chat.
        if (event.getOverlay().id().equals(VanillaGuiOverlay.CHAT_PANEL.id())) {
            ReggadiumExtraHud.render(event.getGuiGraphics());
        }
    }

    /**
     * Setting value to Dist.CLIENT keeps this class from being registered on a dedicated server.
     */
    @Mod.EventBusSubscriber(modid = "reggadium", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            LOGGER.info("[Reggadium] Client optimization initialized with Embeddium compatibility");

            // Safely initialize Embeddium compatibility without NoClassDefFoundError when Embeddium is absent
            if (ModList.get().isLoaded("embeddium")) {
                try {
                    ReggadiumEmbeddiumCompat.init();
                    LOGGER.info("[Reggadium] Successfully registered optimization tab into Embeddium Video Options GUI");
                } catch (Throwable t) {
                    LOGGER.warn("[Reggadium] Could not hook into Embeddium OptionGUIConstructionEvent: {}", t.getMessage());
                }
            }
        }
    }
}
