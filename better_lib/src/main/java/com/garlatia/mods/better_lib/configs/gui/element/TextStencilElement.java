/*
 * Draws one line of text as the stencil layer of a delegated stencil element. The text can be
 * centered within the element's width and height, and the element's alpha is folded into the text
 * color. The setters return the same instance, so text, color and centering can be chained before
 * rendering.
 */
package com.garlatia.mods.better_lib.configs.gui.element;

import com.garlatia.mods.better_lib.configs.gui.Theme;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class TextStencilElement extends DelegatedStencilElement {
    protected Font font;
    protected MutableComponent component;
    protected boolean centerVertically = false;
    protected boolean centerHorizontally = false;
    protected int color;

    public TextStencilElement(Font font) {
        this.font = font;
        // Height defaults to 10, one text line. Horizontal centering also reads width, which this
        // constructor leaves as the superclass sets it.
        height = 10;
        color = Theme.i(Theme.Key.TEXT_ACCENT_STRONG);
    }

    public TextStencilElement(Font font, String text) {
        this(font);
        this.component = Component.literal(text);
    }

    public TextStencilElement(Font font, MutableComponent component) {
        this(font);
        this.component = component;
    }

    public TextStencilElement withColor(int color) {
        this.color = color;
        return this;
    }

    public TextStencilElement withText(String text) {
        this.component = Component.literal(text);
        return this;
    }

    public TextStencilElement withText(MutableComponent component) {
        this.component = component;
        return this;
    }

    public TextStencilElement centered(boolean vertically, boolean horizontally) {
        this.centerVertically = vertically;
        this.centerHorizontally = horizontally;
        return this;
    }

    @Override
    protected void renderStencil(GuiGraphics graphics) {
        // Nothing is drawn without a component, e.g. after the font-only constructor when withText
        // was never called.
        if (component == null) return;
        float x = 0;
        float y = 0;

        if (centerHorizontally) {
            x = width / 2f - font.width(component) / 2f;
        }

        if (centerVertically) {
            // Example: height 20 and lineHeight 9 give y = 10 - 8 / 2 = 6.
            y = height / 2f - (font.lineHeight - 1) / 2f;
        }

        // The color's own alpha byte is replaced by the element alpha scaled to 0..255, e.g. 0.5
        // gives 127, or 0x7F in the top byte. Minecraft's font renderer treats an alpha below 4 as
        // fully opaque, so the floor of 4 keeps a faded element from snapping to full opacity.
        int finalColor = color & 0x00FFFFFF;
        int alphaInt = (int) (alpha * 255);
        alphaInt = Math.max(4, Math.min(255, alphaInt));
        finalColor |= (alphaInt << 24);

        graphics.drawString(font, component, Math.round(x), Math.round(y), finalColor, false);
    }

    /**
     * Nothing is drawn outside the stencil pass; the text is drawn only in renderStencil.
     */
    @Override
    protected void renderElement(GuiGraphics graphics) {

    }

    public MutableComponent getComponent() {
        return component;
    }

    /**
     * Returns an empty string rather than null when no component is set.
     */
    public String getText() {
        return component != null ? component.getString() : "";
    }
}
