/*
 * Draws one sidebar row for a popup plugin as a flat button. The row has a background and a
 * one-pixel border whose colours depend on selection and hover, an accent bar when selected, a
 * 12-pixel icon or letter tile, and the mod name clipped to the space left. The plugin supplies
 * the name and accent colour, and the theme supplies the other colours. The owning list flips the
 * selected flag with setSelected so only the chosen row is highlighted, and clicks go to the
 * OnPress passed in.
 */
package com.garlatia.mods.better_lib.popup.gui.widget;

import com.garlatia.mods.better_lib.popup.api.PopupTheme;
import com.garlatia.mods.better_lib.popup.api.WelcomePopupPlugin;
import com.garlatia.mods.better_lib.popup.gui.ModIconHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * Flat button representing a single mod in the sidebar list.
 * Shows mod icon, name, and highlights when selected.
 */
public class ModEntryButton extends Button {

    /**
     * Fixed for the button's life; its mod name becomes the button message and is reread on every
     * render.
     */
    private final WelcomePopupPlugin plugin;
    private boolean selected;
    /**
     * Starts as MODERN and is never null afterwards, since setTheme substitutes MODERN for null.
     */
    private PopupTheme theme = PopupTheme.MODERN;

    public ModEntryButton(int x, int y, int width, int height,
                           WelcomePopupPlugin plugin, boolean selected,
                           OnPress onPress) {
        super(x, y, width, height, Component.literal(plugin.getModName()), onPress, DEFAULT_NARRATION);
        this.plugin = plugin;
        this.selected = selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
    public void setTheme(PopupTheme theme) {
        this.theme = theme != null ? theme : PopupTheme.MODERN;
    }


    public WelcomePopupPlugin getPlugin() {
        return plugin;
    }

    @Override
    public void renderWidget(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        boolean hovered = this.isHoveredOrFocused();
        int bx = this.getX();
        int by = this.getY();
        int bw = this.getWidth();
        int bh = this.getHeight();
        // The accent colour drives the selected background tint, the selected border, the left bar
        // and the icon outline.
        int accent = plugin.getAccentColor();

        // Background
        int bgColor;
        // Selection wins over hover: a selected row is the sidebar colour moved a quarter of the
        // way toward the accent, so a background red of 0 and an accent red of 200 give red 50.
        if (selected) {
            bgColor = blend(theme.getSidebarBackground(), accent, 0.25f);
        } else if (hovered) {
            bgColor = theme.getButtonHoverBackground();
        } else {
            bgColor = theme.getSidebarBackground();
        }

        // Border
        int borderColor;
        if (selected) {
            borderColor = accent;
        } else if (hovered) {
            borderColor = theme.getSidebarBorder();
        } else {
            // At rest the border matches the background, so the row looks borderless but keeps the
            // same size.
            borderColor = theme.getSidebarBackground();
        }
        // The frame is four one-pixel strips over the filled rectangle; the left strip starts at
        // by + 1 because the top strip already covers that corner.
        g.fill(bx, by, bx + bw, by + bh, bgColor);
        g.fill(bx, by, bx + bw, by + 1, borderColor);
        g.fill(bx, by + bh - 1, bx + bw, by + bh, borderColor);
        g.fill(bx, by + 1, bx + 1, by + bh, borderColor);
        g.fill(bx + bw - 1, by, bx + bw, by + bh, borderColor);

        // Accent left bar when selected
        if (selected) {
            // Two pixels wide and inset by one, so it sits just inside the left border.
            g.fill(bx + 1, by + 1, bx + 3, by + bh - 1, accent);
        }

        // Mod icon / fallback
        ResourceLocation iconLoc = ModIconHelper.getIcon(plugin);
        int iconSize = 12;
        int iconX = bx + 5;
        // Vertically centred: a 20-pixel-high button gives iconY = by + 4.
        int iconY = by + (bh - iconSize) / 2;

        if (iconLoc != null) {
            // A one-pixel dark frame and an accent outline surround the image, so the icon area
            // spans 14 by 14 pixels from iconX - 1.
            g.fill(iconX - 1, iconY - 1, iconX + iconSize + 1, iconY + iconSize + 1, 0xFF1A1C1E);
            g.renderOutline(iconX - 1, iconY - 1, iconSize + 2, iconSize + 2, accent);
            // Blending lets transparent icon pixels show the frame beneath, and resetting the
            // shader colour to white keeps any earlier tint off the texture; blending is turned
            // off again after the blit.
            com.mojang.blaze3d.systems.RenderSystem.enableBlend();
            com.mojang.blaze3d.systems.RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
            // The texture is treated as exactly 12 by 12 and drawn whole at that size.
            g.blit(iconLoc, iconX, iconY, 0f, 0f, iconSize, iconSize, iconSize, iconSize);
            com.mojang.blaze3d.systems.RenderSystem.disableBlend();
        } else {
            // Colored letter fallback
            g.fill(iconX, iconY, iconX + iconSize, iconY + iconSize, theme.getSidebarBackground());
            g.renderOutline(iconX, iconY, iconSize, iconSize, accent);
            // An empty name falls back to a question mark instead of calling substring on it.
            String initial = plugin.getModName().isEmpty() ? "?" : plugin.getModName().substring(0, 1).toUpperCase();
            Font font = Minecraft.getInstance().font;
            int initW = font.width(initial);
            // Horizontally centred by the measured width of the letter.
            g.drawString(font, initial, iconX + (iconSize - initW) / 2, iconY + (iconSize - 7) / 2, accent);
        }

        // Mod name text
        Font font = Minecraft.getInstance().font;
        int textX = iconX + iconSize + 4;
        // Space left after the 5-pixel inset, the icon and the 4-pixel gap, minus a 4-pixel right
        // margin; a width of 100 gives 100 - 21 - 4 = 75.
        int maxTextW = bw - (textX - bx) - 4;
        String name = plugin.getModName();
        String trimmed = font.plainSubstrByWidth(name, maxTextW);
        // When the name had to be cut and more than three characters survive, it is cut again 5
        // pixels shorter and ".." is appended; very short cuts are shown without the dots.
        if (trimmed.length() < name.length() && trimmed.length() > 3) {
            trimmed = font.plainSubstrByWidth(name, maxTextW - 5) + "..";
        }
        // Selected rows use the primary text colour, hovered ones plain white, and the rest the
        // secondary colour.
        int textColor = selected ? theme.getTextPrimary() : hovered ? 0xFFFFFFFF : theme.getTextSecondary();
        // Centred like the icon for 8-pixel-high text, so a 20-pixel row puts the text at by + 6.
        g.drawString(font, trimmed, textX, by + (bh - 8) / 2, textColor);
    }

    /**
     * Linear interpolation done separately on the alpha, red, green and blue bytes; t = 0 returns
     * c1 and t = 1 returns c2, and each channel is truncated toward zero, so for t between 0 and 1
     * it stays within 0 to 255.
     */
    private static int blend(int c1, int c2, float t) {
        int a1 = (c1 >> 24) & 0xFF, r1 = (c1 >> 16) & 0xFF, g1 = (c1 >> 8) & 0xFF, b1 = c1 & 0xFF;
        int a2 = (c2 >> 24) & 0xFF, r2 = (c2 >> 16) & 0xFF, g2 = (c2 >> 8) & 0xFF, b2 = c2 & 0xFF;
        int a = (int) (a1 + (a2 - a1) * t);
        int r = (int) (r1 + (r2 - r1) * t);
        int g = (int) (g1 + (g2 - g1) * t);
        int b = (int) (b1 + (b2 - b1) * t);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
