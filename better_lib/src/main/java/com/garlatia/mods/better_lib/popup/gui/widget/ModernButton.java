/*
 * Flat themed button of the welcome popup. Its style picks the fill: PRIMARY is the accent colour,
 * ACTION the button background tinted toward the accent, SECONDARY the plain button background.
 * Hover lightens the border to the accent; the label is centred in the theme's primary text
 * colour. Clicks go to the OnPress passed in.
 */
package com.garlatia.mods.better_lib.popup.gui.widget;

import com.garlatia.mods.better_lib.popup.api.PopupTheme;
import com.garlatia.mods.better_lib.popup.api.WelcomePopupButton;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class ModernButton extends Button {

    private final WelcomePopupButton.Style style;
    private final int accent;
    private PopupTheme theme = PopupTheme.MODERN;

    public ModernButton(int x, int y, int width, int height, Component message, OnPress onPress,
                        WelcomePopupButton.Style style, int accent) {
        super(x, y, width, height, message, onPress, DEFAULT_NARRATION);
        this.style = style;
        this.accent = accent;
    }

    public void setTheme(PopupTheme theme) {
        this.theme = theme != null ? theme : PopupTheme.MODERN;
    }

    @Override
    public void renderWidget(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        boolean hovered = this.isHoveredOrFocused();
        int bx = this.getX();
        int by = this.getY();
        int bw = this.getWidth();
        int bh = this.getHeight();

        int bgColor = switch (style) {
            case PRIMARY -> accent;
            case ACTION -> blend(theme.getButtonInactiveBackground(), accent, 0.35f);
            case SECONDARY -> hovered ? theme.getButtonHoverBackground() : theme.getButtonInactiveBackground();
        };
        int borderColor = hovered ? accent : theme.getCardBorder();
        g.fill(bx, by, bx + bw, by + bh, bgColor);
        g.renderOutline(bx, by, bw, bh, borderColor);

        Font font = Minecraft.getInstance().font;
        g.drawCenteredString(font, this.getMessage(), bx + bw / 2, by + (bh - 8) / 2, theme.getTextPrimary());
    }

    /** Per-channel linear blend of two ARGB colours; t = 0 gives c1, t = 1 gives c2. */
    private static int blend(int c1, int c2, float t) {
        int result = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int a = (c1 >> shift) & 0xFF;
            int b = (c2 >> shift) & 0xFF;
            result |= ((int) (a + (b - a) * t) & 0xFF) << shift;
        }
        return result;
    }
}
