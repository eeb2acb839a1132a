/*
 * Adds a button that opens ReggadiumOptionsScreen to the vanilla video settings screen, from a
 * client-only NeoForge listener that runs after each screen finishes its init. It adds nothing
 * when Sodium or Embeddium API classes can be loaded, and it skips screens whose class name
 * contains either mod name. The button passes the current screen as the new screen's parent.
 */
package com.garlatia.mods.reggadium.gui;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.VideoSettingsScreen;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ScreenEvent;

@EventBusSubscriber(modid = "reggadium", value = Dist.CLIENT)
public class VideoOptionsTabHandler {

    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        Screen screen = event.getScreen();
        if (screen == null) return;

        if (isSodiumOrEmbeddiumPresent()) return;

        String className = screen.getClass().getName();
        if (screen instanceof VideoSettingsScreen &&
                !className.contains("Embeddium") && !className.contains("Sodium")) {

            Button reggadiumBtn =
                    Button.builder(Component.translatable("reggadium.options.button"), btn -> {
                        if (screen.getMinecraft() != null) {
                            screen.getMinecraft().setScreen(new ReggadiumOptionsScreen(screen));
                        }
                    }).bounds(screen.width / 2 + 5, 6, 150, 20).build();
            
            event.addListener(reggadiumBtn);
        }
    }

    /**
     * Catching Throwable rather than only ClassNotFoundException means any failure to load a class
     * counts as that mod being absent.
     */
    private static boolean isSodiumOrEmbeddiumPresent() {
        try {
            Class.forName("net.caffeinemc.mods.sodium.api.config.ConfigEntryPoint");
            return true;
        } catch (Throwable ignored) {}
        
        try {
            Class.forName("org.embeddedt.embeddium.api.OptionGUIConstructionEvent");
            return true;
        } catch (Throwable ignored) {}
        
        return false;
    }
}
