/*
 * Contract a mod implements to take part in the welcome popup; only getModId is required, and
 * every other method has a default.
 */
package com.garlatia.mods.better_lib.popup.api;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public interface WelcomePopupPlugin {

    String getModId();

    /**
     * Falls back to the mod id when no name is given.
     */
    default String getModName() {
        return getModId();
    }

    default boolean enabled() {
        return true;
    }

    default int getAccentColor() {
        return 0xFF5CB85C;
    }

    default PopupTheme getTheme() {
        return PopupTheme.MODERN;
    }

    default @Nullable ResourceLocation getIcon() {
        return null;
    }

    default @Nullable WelcomePopupData getPopupData() {
        return null;
    }
}
