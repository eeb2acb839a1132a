package com.garlatia.mods.reggadium.extra;

import net.minecraft.network.chat.Component;

/**
 * Color choices for individual HUD elements.
 * DYNAMIC colors change based on performance metrics; preset colors are static.
 */
public enum HudColor {
    /**
     * DYNAMIC's rgb of 0 never reaches the screen through getColor, because callers supply a
     * metric-based colour. Only getRgb exposes the 0.
     */
    DYNAMIC("reggadium.extra.color.dynamic", 0),
    /**
     * Preset values are 24-bit RGB with no alpha byte.
     */
    WHITE("reggadium.extra.color.white", 0xFFFFFF),
    GREEN("reggadium.extra.color.green", 0x55FF55),
    CYAN("reggadium.extra.color.cyan", 0x55FFFF),
    GOLD("reggadium.extra.color.gold", 0xFFAA00),
    YELLOW("reggadium.extra.color.yellow", 0xFFFF55),
    RED("reggadium.extra.color.red", 0xFF5555),
    PURPLE("reggadium.extra.color.purple", 0xFF55FF),
    GRAY("reggadium.extra.color.gray", 0xAAAAAA);

    private final String key;
    private final int rgb;

    HudColor(String key, int rgb) {
        this.key = key;
        this.rgb = rgb;
    }

    public String getKey() {
        return key;
    }

    public int getRgb() {
        return rgb;
    }

    /**
     * Returns the RGB color to use, falling back to the dynamic color if this is DYNAMIC.
     */
    public int getColor(int dynamicFallback) {
        return this == DYNAMIC ? dynamicFallback : rgb;
    }

    public Component getDisplayName() {
        return Component.translatable(key);
    }
}
