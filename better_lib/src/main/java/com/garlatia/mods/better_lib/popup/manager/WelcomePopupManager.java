/*
 * Keeps one pending request to show the welcome popup and opens it when a countdown of client
 * ticks runs out. triggerPopup records the request, and onClientTick must run every client tick to
 * count down and open the screen. The openScreen variants open it at once instead. The fields are
 * volatile statics, and a new trigger overwrites any earlier pending one.
 */
package com.garlatia.mods.better_lib.popup.manager;

import com.garlatia.mods.better_lib.popup.api.WelcomePopupPlugins;
import com.garlatia.mods.better_lib.popup.config.WelcomePopupStorage;
import com.garlatia.mods.better_lib.popup.gui.WelcomePopupScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

import org.jetbrains.annotations.Nullable;

public class WelcomePopupManager {

    private static volatile boolean pendingPopup = false;
    private static volatile int delayTicks = 0;
    private static volatile boolean forceShow = false;
    /** Mod id handed to the popup screen when it opens; may be null. */
    @Nullable
    private static volatile String targetModId = null;

    public static void triggerPopup(int delay) {
        triggerPopup(delay, null, false);
    }

    public static void triggerPopup(int delay, @Nullable String modId, boolean force) {
        // Nothing is queued when no popup plugin exists; unless forced, the global enable switch
        // must also be on and some enabled mod's popup not dismissed, and the storage is loaded
        // first so the checks read the stored settings.
        if (!WelcomePopupPlugins.hasAny()) return;

        if (!force) {
            WelcomePopupStorage.ensureGlobalLoaded();
            if (!WelcomePopupStorage.isGlobalEnabled()) return;
            if (WelcomePopupPlugins.getEnabledPlugins().stream().allMatch(p -> WelcomePopupStorage.isModDismissed(p.getModId()))) return;
        }

        pendingPopup = true;
        delayTicks = delay;
        targetModId = modId;
        forceShow = force;
    }

    public static void openScreen(@Nullable Screen returnScreen) {
        openScreenForMod(null, returnScreen);
    }

    public static void openScreenForMod(@Nullable String modId, @Nullable Screen returnScreen) {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft == null) {
            return;
        }

        // The screen change is queued through execute so it runs on the client's main thread.
        minecraft.execute(() -> minecraft.setScreen(new WelcomePopupScreen(returnScreen, modId)));
    }

    public static void onClientTick() {
        if (!pendingPopup) return;

        // A delay of zero or less opens on the first tick; while no player or level exists, the
        // counter keeps falling and the check repeats every tick.
        delayTicks--;
        if (delayTicks <= 0) {
            Minecraft minecraft = Minecraft.getInstance();
            if (minecraft != null && minecraft.player != null && minecraft.level != null) {
                if (minecraft.screen == null) {
                    pendingPopup = false;
                    minecraft.setScreen(new WelcomePopupScreen(null, targetModId));
                } else {
                    // Another screen is open; retry later
                    delayTicks = 20;
                }
            }
        }
    }
}
