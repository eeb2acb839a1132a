/*
 * Pairs each coordinate precision choice with a translation key for its label and a format pattern
 * that the HUD applies separately to x, y and z through String.format.
 */
package com.garlatia.mods.reggadium.extra;

import net.minecraft.network.chat.Component;

/**
 * Precision for displaying player coordinates in the Extra HUD.
 */
public enum CoordPrecision {
    INTEGER("reggadium.extra.coord_precision.integer", "%.0f"),
    ONE_DECIMAL("reggadium.extra.coord_precision.one_decimal", "%.1f"),
    /**
     * With "%.2f", x = 12.3456 shows as 12.35, using the default locale's decimal separator.
     */
    TWO_DECIMALS("reggadium.extra.coord_precision.two_decimals", "%.2f");

    private final String key;
    private final String format;

    CoordPrecision(String key, String format) {
        this.key = key;
        this.format = format;
    }

    public String getKey() {
        return key;
    }

    public String getFormat() {
        return format;
    }

    public Component getDisplayName() {
        return Component.translatable(key);
    }
}
