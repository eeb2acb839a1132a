/*
 * NeoForge entry point. The constructor runs the shared init and hooks payload registration onto
 * the mod event bus. On a client it also registers the config screen factory and a client-setup
 * listener, which adds the library's screen to BetterConfigScreenHandler.
 */
package com.garlatia.mods.better_lib;

import com.garlatia.mods.better_lib.configs.demo.BetterLibConfigScreen;
import com.garlatia.mods.better_lib.gui.screen.BetterConfigScreenHandler;
import com.garlatia.mods.better_lib.popup.manager.WelcomePopupManager;
import com.garlatia.mods.better_lib.popup.network.WelcomePopupPayload;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@Mod("better_lib")
public class Better_lib_neoforge {
    public Better_lib_neoforge(IEventBus modBus, ModContainer modContainer) {
        Better_lib.LOG.info("Hello NeoForge world!");
        CommonClass.init();

        // registerPayloads runs only when NeoForge fires RegisterPayloadHandlersEvent on this mod
        // bus.
        modBus.addListener(this::registerPayloads);

        // Register Client Config Screen factory
        if (FMLEnvironment.dist.isClient()) {
            // The second lambda argument is the screen to return to, and it is handed straight to
            // BetterLibConfigScreen.ModScreen.
            modContainer.registerExtensionPoint(IConfigScreenFactory.class, (container, parent) -> BetterLibConfigScreen.ModScreen(parent));
            modBus.addListener(this::onClientSetup);
        }
    }

    private void registerPayloads(final RegisterPayloadHandlersEvent event) {
        // Channel version "1". optional() lets a connection proceed when the other side lacks this
        // payload.
        PayloadRegistrar registrar = event.registrar("1").optional();
        registrar.playToClient(
                WelcomePopupPayload.TYPE,
                WelcomePopupPayload.STREAM_CODEC,
                (payload, context) -> {
                    if (FMLEnvironment.dist.isClient()) {
                        // Payload handlers run off the main thread, so enqueueWork moves the popup
                        // trigger onto it, using the delay the sender put in the payload.
                        context.enqueueWork(() -> WelcomePopupManager.triggerPopup(payload.delayTicks()));
                    }
                }
        );
    }

    private void onClientSetup(final FMLClientSetupEvent event) {
        // Setup handlers can run in parallel, so the screen registration is queued to run on the
        // main thread.
        event.enqueueWork(() -> {
            BetterConfigScreenHandler.register("better_lib", BetterLibConfigScreen::ModScreen);
        });
    }
}
