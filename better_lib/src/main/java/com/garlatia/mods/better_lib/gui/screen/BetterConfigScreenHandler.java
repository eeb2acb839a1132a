/*
 * Keeps each mod's config screen factory by mod id: given the screen to return to, it builds the
 * mod's config screen.
 */
package com.garlatia.mods.better_lib.gui.screen;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import net.minecraft.client.gui.screens.Screen;

public class BetterConfigScreenHandler {
    private static final Map<String, Function<Screen, Screen>> SCREENS = new ConcurrentHashMap<>();

    public static void register(String modId, Function<Screen, Screen> factory) {
        SCREENS.put(modId, factory);
    }

    /** The factory registered for the mod, or null. */
    public static Function<Screen, Screen> get(String modId) {
        return SCREENS.get(modId);
    }
}
