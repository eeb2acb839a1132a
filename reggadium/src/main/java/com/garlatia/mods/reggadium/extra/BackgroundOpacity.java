package com.garlatia.mods.reggadium.extra;

import net.minecraft.network.chat.Component;

/**
 * Opacity levels for the background fill behind the Extra HUD text.
 * Only applies when background contrast mode is active.
 */
public enum BackgroundOpacity {
    SUBTLE("reggadium.extra.bg_opacity.subtle", 0x40000000),   // ~25% opacity
    MEDIUM("reggadium.extra.bg_opacity.medium", 0x80000000),    // ~50% opacity
    HEAVY("reggadium.extra.bg_opacity.heavy", 0xC0000000),      // ~75% opacity
    SOLID("reggadium.extra.bg_opacity.solid", 0xFF000000);      // 100% opacity

    private final String key;
    private final int colorArgb;

    /**
     * The colour is full ARGB with black RGB, so passing it straight to fill gives a translucent
     * black box.
     */
    BackgroundOpacity(String key, int colorArgb) {
        this.key = key;
        this.colorArgb = colorArgb;
    }

    public String getKey() {
        return key;
    }

    public int getColorArgb() {
        return colorArgb;
    }

    /**
     * Unsigned shift keeps the top byte positive. For example, MEDIUM's 0x80000000 yields an alpha
     * of 128.
     */
    public int getAlpha() {
        return (colorArgb >>> 24) & 0xFF;
    }

    public Component getDisplayName() {
        return Component.translatable(key);
    }
}
