/*
 * Chooses how HUD text stands out. NONE draws plain text, SHADOW draws it with a drop shadow, and
 * BACKGROUND fills the box with the BackgroundOpacity color and draws the text without a shadow.
 */
package com.garlatia.mods.reggadium.extra;

import net.minecraft.network.chat.Component;

/**
 * Controls how HUD text contrast is handled (background or shadow).
 */
public enum TextContrast {
    NONE("reggadium.extra.text_contrast.none"),
    SHADOW("reggadium.extra.text_contrast.shadow"),
    BACKGROUND("reggadium.extra.text_contrast.background");

    private final String key;

    TextContrast(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public Component getDisplayName() {
        return Component.translatable(key);
    }
}
