/*
 * Names the four screen corners the HUD box can be anchored to, each with a translation key for
 * its label. The two right-hand corners also make the HUD right-align every text line inside the
 * box.
 */
package com.garlatia.mods.reggadium.extra;

import net.minecraft.network.chat.Component;

/**
 * Screen corner position for the Extra HUD overlay.
 */
public enum OverlayCorner {
    TOP_LEFT("reggadium.extra.overlay_corner.top_left"),
    TOP_RIGHT("reggadium.extra.overlay_corner.top_right"),
    BOTTOM_LEFT("reggadium.extra.overlay_corner.bottom_left"),
    BOTTOM_RIGHT("reggadium.extra.overlay_corner.bottom_right");

    private final String key;

    OverlayCorner(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public Component getDisplayName() {
        return Component.translatable(key);
    }
}
