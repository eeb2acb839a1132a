/*
 * Runs at client start and chooses how Reggadium's option pages reach the video settings screen,
 * based on which rendering mod the loader reports. Embeddium is checked first, and its page
 * listener is registered through ReggadiumEmbeddiumCompat.init. Sodium is checked only when
 * Embeddium is absent, and that branch just logs, because the pages are added by
 * SodiumOptionsGUIMixin instead.
 */
package com.garlatia.mods.reggadium;

import com.mojang.logging.LogUtils;
import com.garlatia.mods.reggadium.fabric.compat.ReggadiumEmbeddiumCompat;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;

public class ReggadiumFabric implements ClientModInitializer {
    private static final Logger LOGGER = LogUtils.getLogger();

    @Override
    public void onInitializeClient() {
        LOGGER.info("[Reggadium] Initializing Reggadium Optimization Engine for Fabric 1.20.1");
        
        // Detect if Embeddium is loaded and hook into OptionGUIConstructionEvent.BUS
        if (FabricLoader.getInstance().isModLoaded("embeddium")) {
            // Catching Throwable means even linkage errors end as a logged warning with the
            // message, and client initialization goes on.
            try {
                ReggadiumEmbeddiumCompat.init();
                LOGGER.info("[Reggadium] Successfully registered optimization tabs into Embeddium folder");
            } catch (Throwable t) {
                LOGGER.warn("[Reggadium] Could not hook into Embeddium OptionGUIConstructionEvent: {}", t.getMessage());
            }
        } else if (FabricLoader.getInstance().isModLoaded("sodium")) {
            LOGGER.info("[Reggadium] Sodium detected, hooking into Sodium Options GUI via mixin");
            // Sodium compat handled via SodiumOptionsGUIMixin
        }
    }
}
