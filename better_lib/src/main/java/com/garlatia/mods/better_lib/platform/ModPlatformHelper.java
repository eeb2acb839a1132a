/*
 * Loader abstraction for listing installed mods and opening their config screens. The defaults
 * report no config, create no screen and populate nothing, so an implementation must supply only
 * getLoadedMods and openConfigScreen.
 */
package com.garlatia.mods.better_lib.platform;

import com.garlatia.mods.better_lib.configs.ui.BaseConfigScreen;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;

public interface ModPlatformHelper {

    record ModEntry(String id, String name, String version, String description, boolean hasConfig) {}

    List<ModEntry> getLoadedMods();

    Screen openConfigScreen(String modId, Screen parent);

    default boolean hasModConfig(String modId) { return false; }
    default Screen createModConfigScreen(String modId, Screen parent) { return null; }
    default void populateConfigs(String modId, BaseConfigScreen screen) {}
}
