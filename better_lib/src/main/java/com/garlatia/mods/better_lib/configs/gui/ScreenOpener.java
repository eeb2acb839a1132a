/*
 * Opens a screen on the client; null closes the current one.
 */
package com.garlatia.mods.better_lib.configs.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public class ScreenOpener {
    public static void open(Screen screen) {
        Minecraft.getInstance().setScreen(screen);
    }
}
