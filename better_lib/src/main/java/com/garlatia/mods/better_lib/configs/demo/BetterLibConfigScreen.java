/*
 * Builds the config screen for a mod id, defaulting to better_lib. It creates a BaseConfigScreen
 * and looks up the mod's registered entry. When an entry exists, the screen gets its background if
 * one is set, plus its client, common and server configs. An unregistered id yields a screen with
 * neither applied.
 */
package com.garlatia.mods.better_lib.configs.demo;

import com.garlatia.mods.better_lib.configs.BetterLibConfigApi;
import com.garlatia.mods.better_lib.configs.ui.BaseConfigScreen;

import net.minecraft.client.gui.screens.Screen;

/**
 * Convenience entry point for opening the config screen:
 * <pre>
 *   BetterLibConfigScreen.ModScreen(Minecraft.getInstance().screen)
 * </pre>
 */
public class BetterLibConfigScreen {

    public static Screen ModScreen(Screen parent) {
        return ModScreen(parent, "better_lib");
    }

    public static Screen ModScreen(Screen parent, String modId) {
        return createScreen(parent, modId);
    }

    public static Screen createScreen(Screen parent, String modId) {
        BaseConfigScreen screen = new BaseConfigScreen(parent, modId);
        BetterLibConfigApi.ModConfigEntry entry = BetterLibConfigApi.get(modId);
        if (entry != null) {
            if (entry.background != null) screen.withBackground(entry.background);
            screen.withConfigs(entry.client, entry.common, entry.server);
        }
        return screen;
    }
}
