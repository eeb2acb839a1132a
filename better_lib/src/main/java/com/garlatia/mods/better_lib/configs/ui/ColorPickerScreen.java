/*
 * Edits an int config setting as an RGB color, using three channel sliders, a typed or pasted hex
 * field and sixteen preset swatches on a centered 320x236 panel. The red, green and blue fields
 * hold the working color, and every input path updates them. apply writes them back to the setting
 * and, for a DynamicConfigCategory owner, calls applyToTarget. render and the mouse handlers each
 * recompute the same layout from the screen size, so a layout change must be made in all of them.
 * The close button, Done, Escape outside the hex field and onClose all apply the color, while
 * Reset and the presets only change the working color.
 */
package com.garlatia.mods.better_lib.configs.ui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.garlatia.mods.better_lib.configs.ConfigBase;
import com.garlatia.mods.better_lib.configs.adapter.DynamicConfigCategory;

import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Unified color selector with R/G/B channel sliders, hex text preview,
 * and quick palette swatches for config int settings.
 */
public class ColorPickerScreen extends Screen {
    private final Screen parent;
    private final ConfigBase.ConfigInt targetValue;
    private final ConfigBase owner;
    private final String settingTitle;

    /**
     * Working channel values, each 0..255. The setting is written only in apply.
     */
    private int red;
    private int green;
    private int blue;
    /**
     * Index of the slider being dragged (0 red, 1 green, 2 blue), or -1 when none. It is set on a
     * track click and cleared on any mouse release.
     */
    private int activeSlider = -1;
    private boolean hexFocused = false;
    /**
     * Hex draft shown while the field is focused, normally '#' plus up to six digits. Null means
     * no draft, and the field then shows the current color instead.
     */
    private String hexText = null;

    /**
     * Sixteen opaque-less RGB values laid out as two rows of eight; both swatch loops assume eight
     * columns.
     */
    private static final int[] PRESETS = {
        0xFFFFFF, 0xCBD5E1, 0x64748B, 0x0F172A,
        0xEF4444, 0xF97316, 0xF59E0B, 0x22C55E,
        0x10B981, 0x06B6D4, 0x0EA5E9, 0x38BDF8,
        0x6366F1, 0x8B5CF6, 0xD946EF, 0xEC4899
    };

    public ColorPickerScreen(Screen parent, ConfigBase.ConfigInt targetValue, ConfigBase owner, String settingTitle) {
        super(Component.literal("Select Color - " + settingTitle));
        this.parent = parent;
        this.targetValue = targetValue;
        this.owner = owner;
        this.settingTitle = settingTitle;

        // Only the low 24 bits are kept. Any alpha byte in the stored value is dropped here, and
        // apply writes the color back without one.
        int argb = targetValue.get();
        this.red = (argb >> 16) & 0xFF;
        this.green = (argb >> 8) & 0xFF;
        this.blue = argb & 0xFF;
    }

    /**
     * Packs the channels as 0x00RRGGBB, e.g. red 255, green 128, blue 0 gives 0xFF8000.
     */
    private int getColorInt() {
        return (red << 16) | (green << 8) | blue;
    }

    /**
     * Also rewrites hexText so the field, when focused next, starts from this color, because
     * mouseClicked only fills the draft when it is null.
     */
    private void setColor(int color) {
        this.red = (color >> 16) & 0xFF;
        this.green = (color >> 8) & 0xFF;
        this.blue = color & 0xFF;
        this.hexText = String.format(Locale.ROOT, "#%06X", getColorInt());
    }

    /**
     * Writes the working color to the setting, after committing a draft still typed in the focused
     * hex field. A DynamicConfigCategory owner is also told to applyToTarget so the change reaches
     * what it configures.
     */
    private void apply() {
        if (hexFocused) {
            applyHexText();
            hexFocused = false;
        }
        targetValue.set(getColorInt());
        if (owner instanceof DynamicConfigCategory dyn) {
            dyn.applyToTarget();
        }
    }

    protected void renderBlurredBackground(float partialTick) {
        // Intentionally empty; the screen draws its own background.
    }

    /**
     * Swaps in the plain translucent background; render paints its own textured backdrop over the
     * full screen.
     */
    @Override
    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        renderTransparentBackground(graphics);
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Blend and a white shader color are set before each textured blit, so the image keeps its
        // alpha and gets no tint left over from earlier drawing.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        // Stretches the whole 1672x941 texture across the screen, whatever the aspect ratio.
        graphics.blit(BaseConfigScreen.DEFAULT_BG_TEXTURE, 0, 0, this.width, this.height,
                0.0f, 0.0f, 1672, 941, 1672, 941);

        graphics.fill(0, 0, this.width, this.height, 0x55090D16);

        int panelW = 320;
        int panelH = 236;
        // Centered panel origin. mouseClicked and mouseDragged repeat these same numbers for their
        // hit tests.
        int panelX = (this.width - panelW) / 2;
        int panelY = (this.height - panelH) / 2;

        BaseConfigScreen.fillRoundedRect(graphics, panelX, panelY, panelW, panelH, 8, 0xEE0F172A, 0xFF334155);

        int bannerH = 34;
        // The scissor clips the banner texture and fades to the top 34 pixels just inside the
        // panel border.
        graphics.enableScissor(panelX + 1, panelY + 1, panelX + panelW - 1, panelY + bannerH);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        // Samples a 1672x540 band starting 180 pixels down the texture and squeezes it into the
        // 320x34 banner.
        graphics.blit(BaseConfigScreen.DEFAULT_BG_TEXTURE, panelX, panelY, panelW, bannerH,
                0.0f, 180.0f, 1672, 540, 1672, 941);

        int fadeW = (int) (panelW * 0.7f);
        BaseConfigScreen.fillGradientH(graphics, panelX, panelY, panelX + fadeW, panelY + bannerH, 0xF20B1120, 0x000B1120);
        graphics.fill(panelX, panelY, panelX + panelW, panelY + bannerH, 0x18090D16);
        graphics.disableScissor();

        BaseConfigScreen.fillRoundedRect(graphics, panelX + 8, panelY + 7, 20, 20, 4, 0xEE1E293B, 0xFF38BDF8);
        graphics.renderFakeItem(new ItemStack(Items.CYAN_DYE), panelX + 10, panelY + 9);
        graphics.drawString(this.font, "COLOR SELECTOR", panelX + 32, panelY + 8, 0xFFFFFFFF, true);
        // The title is cut to panelW - 68 = 252 pixels, so it fits between the icon and the close
        // button.
        String sub = this.font.substrByWidth(Component.literal(settingTitle), panelW - 68).getString();
        graphics.drawString(this.font, sub, panelX + 32, panelY + 20, 0xFF38BDF8, true);

        int closeX = panelX + panelW - 22;
        int closeY = panelY + 8;
        // Bounds are inclusive, so the hit area is 17 pixels square. mouseClicked uses the
        // identical test.
        boolean closeHover = mouseX >= closeX && mouseX <= closeX + 16 && mouseY >= closeY && mouseY <= closeY + 16;
        BaseConfigScreen.fillRoundedRect(graphics, closeX, closeY, 16, 16, 4,
                closeHover ? 0xFF334155 : 0xFF1E293B,
                closeHover ? 0xFFFFFFFF : 0xFF475569);
        graphics.drawCenteredString(this.font, "X", closeX + 8, closeY + 4,
                closeHover ? 0xFFFFFFFF : 0xFFCBD5E1);

        graphics.fill(panelX + 6, panelY + bannerH, panelX + panelW - 6, panelY + bannerH + 1, 0xFF334155);

        int previewCardX = panelX + 10;
        int previewCardY = panelY + 40;
        int previewCardW = 60;
        int previewCardH = 84;
        BaseConfigScreen.fillRoundedRect(graphics, previewCardX, previewCardY, previewCardW, previewCardH, 5,
                0xAA1E293B, 0xFF334155);

        int previewX = previewCardX + 4;
        int previewY = previewCardY + 4;
        int previewW = 52;
        int previewH = 52;
        // Full alpha is forced so the preview always shows the RGB color opaque.
        int currentColor = 0xFF000000 | getColorInt();
        BaseConfigScreen.fillRoundedRect(graphics, previewX, previewY, previewW, previewH, 4, currentColor, 0xFF38BDF8);

        int hexX = previewCardX + 4;
        int hexY = previewCardY + 60;
        int hexW = 52;
        int hexH = 18;
        BaseConfigScreen.fillRoundedRect(graphics, hexX, hexY, hexW, hexH, 4, 0xFF0F172A,
                hexFocused ? 0xFF38BDF8 : 0xFF334155);

        // A focused field with a draft shows it with an underscore cursor during the second half
        // of each second. Otherwise the formatted current color is shown, so a leftover draft
        // never appears while unfocused.
        String currentHex = hexFocused && hexText != null
                ? hexText + (System.currentTimeMillis() % 1000 > 500 ? "_" : "")
                : String.format(Locale.ROOT, "#%06X", getColorInt());
        graphics.drawCenteredString(this.font, currentHex, hexX + hexW / 2, hexY + 5,
                hexFocused ? 0xFF38BDF8 : 0xFFFFFFFF);

        int sliderCardX = panelX + 76;
        int sliderCardY = panelY + 40;
        // With panelW 320, the slider card is 234 wide and each slider 218. That leaves a
        // 162-pixel track after the label, badge and gaps.
        int sliderCardW = panelW - 86;
        int sliderCardH = 84;
        BaseConfigScreen.fillRoundedRect(graphics, sliderCardX, sliderCardY, sliderCardW, sliderCardH, 5,
                0xAA1E293B, 0xFF334155);

        int sliderStartX = sliderCardX + 8;
        int sliderW = sliderCardW - 16;
        // Sliders sit 24 pixels apart at offsets 7, 31 and 55. The click loop finds them again
        // with 7 + i * 24.
        renderChannelSlider(graphics, 0, sliderStartX, sliderCardY + 7, sliderW, 12, "R", red, 0xFFEF4444, mouseX, mouseY);
        renderChannelSlider(graphics, 1, sliderStartX, sliderCardY + 31, sliderW, 12, "G", green, 0xFF22C55E, mouseX, mouseY);
        renderChannelSlider(graphics, 2, sliderStartX, sliderCardY + 55, sliderW, 12, "B", blue, 0xFF38BDF8, mouseX, mouseY);

        int paletteCardX = panelX + 10;
        int paletteCardY = panelY + 130;
        int paletteCardW = panelW - 20;
        int paletteCardH = 48;
        BaseConfigScreen.fillRoundedRect(graphics, paletteCardX, paletteCardY, paletteCardW, paletteCardH, 5,
                0xAA1E293B, 0xFF334155);

        int swatchSize = 14;
        int swatchGap = 6;
        // Eight 14-pixel swatches and seven 6-pixel gaps make 154 pixels. Centered in the 300-wide
        // card, this gives presetStartX = paletteCardX + 73.
        int totalSwatchesW = (8 * swatchSize) + (7 * swatchGap);
        int presetStartX = paletteCardX + (paletteCardW - totalSwatchesW) / 2;
        int presetStartY = paletteCardY + 7;

        for (int i = 0; i < PRESETS.length; i++) {
            // Index i maps to row i / 8 and column i % 8. For example, preset 10 is row 1, column
            // 2, drawn 40 pixels right and 20 pixels down from the start.
            int row = i / 8;
            int col = i % 8;
            int sx = presetStartX + col * (swatchSize + swatchGap);
            int sy = presetStartY + row * (swatchSize + swatchGap);
            int pColor = 0xFF000000 | PRESETS[i];
            boolean sHover = mouseX >= sx && mouseX <= sx + swatchSize && mouseY >= sy && mouseY <= sy + swatchSize;
            BaseConfigScreen.fillRoundedRect(graphics, sx, sy, swatchSize, swatchSize, 3, pColor,
                    sHover ? 0xFF38BDF8 : 0xFF334155);
        }

        int doneW = 68;
        int doneH = 20;
        // Done sits at the bottom right, and Reset is placed 8 pixels to its left at the same
        // height.
        int doneX = panelX + panelW - doneW - 12;
        int doneY = panelY + panelH - doneH - 8;
        boolean doneHover = mouseX >= doneX && mouseX <= doneX + doneW && mouseY >= doneY && mouseY <= doneY + doneH;
        BaseConfigScreen.fillRoundedRect(graphics, doneX, doneY, doneW, doneH, 4,
                doneHover ? 0xFF0284C7 : 0xFF1E293B,
                doneHover ? 0xFFFFFFFF : 0xFF38BDF8);
        graphics.drawCenteredString(this.font, "Done", doneX + doneW / 2, doneY + 6,
                doneHover ? 0xFFFFFFFF : 0xFFE2E8F0);

        int resetW = 60;
        int resetX = doneX - resetW - 8;
        boolean resetHover = mouseX >= resetX && mouseX <= resetX + resetW && mouseY >= doneY && mouseY <= doneY + doneH;
        BaseConfigScreen.fillRoundedRect(graphics, resetX, doneY, resetW, doneH, 4,
                resetHover ? 0xFF334155 : 0xFF1E293B,
                resetHover ? 0xFF38BDF8 : 0xFF334155);
        graphics.drawCenteredString(this.font, "Reset", resetX + resetW / 2, doneY + 6, resetHover ? 0xFF38BDF8 : 0xFFCBD5E1);
    }

    /**
     * Draws one channel: a label, a track filled up to the thumb center, the thumb and a numeric
     * badge. The thumb travels trackW - thumbW pixels, so value 255 puts its right edge at the
     * track end. For example, trackW 162 and value 128 gives thumbX = trackX + (int) (0.502 * 152)
     * = trackX + 76.
     */
    private void renderChannelSlider(GuiGraphics graphics, int sliderIndex, int x, int y, int width, int height, String label, int value, int color, int mouseX, int mouseY) {
        graphics.drawString(this.font, label, x, y + 2, color, true);
        int trackX = x + 14;
        int badgeW = 34;
        int badgeH = 16;
        int trackW = width - 14 - badgeW - 8;
        int trackH = height;

        float progress = value / 255f;
        // The hover area reaches 2 pixels past each end and 3 above and below the track, matching
        // the click test in mouseClicked.
        boolean mouseOverTrack = mouseX >= trackX - 2 && mouseX <= trackX + trackW + 2 && mouseY >= y - 3 && mouseY <= y + trackH + 3;

        BaseConfigScreen.fillRoundedRect(graphics, trackX, y, trackW, trackH, 4, 0xFF0F172A,
                mouseOverTrack ? 0xFF475569 : 0xFF334155);

        int thumbW = 10;
        int thumbH = 16;
        int thumbX = trackX + (int) (progress * (trackW - thumbW));
        int thumbY = y - 2;

        // The fill runs from the track start to the thumb center, e.g. 76 + 5 = 81 pixels for
        // value 128.
        int fillW = thumbX - trackX + (thumbW / 2);
        if (fillW > 3) {
            BaseConfigScreen.fillRoundedRect(graphics, trackX + 1, y + 1, fillW, trackH - 2, 3, color, color);
        }

        // While dragged, the thumb stays highlighted even after the pointer leaves the track.
        boolean highlightThumb = (activeSlider == sliderIndex) || mouseOverTrack;
        int thumbFill = highlightThumb ? 0xFF38BDF8 : 0xFFF8FAFC;
        int thumbBorder = highlightThumb ? 0xFFFFFFFF : 0xFF38BDF8;

        BaseConfigScreen.fillRoundedRect(graphics, thumbX, thumbY, thumbW, thumbH, 4, thumbFill, thumbBorder);

        int badgeX = trackX + trackW + 8;
        int badgeY = y - 2;
        BaseConfigScreen.fillRoundedRect(graphics, badgeX, badgeY, badgeW, badgeH, 4, 0xFF1E293B, 0xFF334155);
        graphics.drawCenteredString(this.font, String.valueOf(value), badgeX + badgeW / 2, badgeY + 4, 0xFFFFFFFF);
    }

    /**
     * Hit tests run in a fixed order, and the first match consumes the click: close, Done, Reset,
     * hex field, sliders, then swatches.
     */
    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        int panelW = 320;
        int panelH = 236;
        int panelX = (this.width - panelW) / 2;
        int panelY = (this.height - panelH) / 2;

        int closeX = panelX + panelW - 22;
        int closeY = panelY + 8;
        // The close button applies the color just like Done; no path here discards the edit.
        if (mouseX >= closeX && mouseX <= closeX + 16 && mouseY >= closeY && mouseY <= closeY + 16) {
            apply();
            Minecraft.getInstance().setScreen(parent);
            return true;
        }

        int doneW = 68;
        int doneH = 20;
        int doneX = panelX + panelW - doneW - 12;
        int doneY = panelY + panelH - doneH - 8;
        if (mouseX >= doneX && mouseX <= doneX + doneW && mouseY >= doneY && mouseY <= doneY + doneH) {
            apply();
            Minecraft.getInstance().setScreen(parent);
            return true;
        }

        int resetW = 60;
        int resetX = doneX - resetW - 8;
        if (mouseX >= resetX && mouseX <= resetX + resetW && mouseY >= doneY && mouseY <= doneY + doneH) {
            // Reset changes only the working color. The setting keeps its old value until the
            // screen closes and applies.
            setColor(targetValue.getDefault());
            return true;
        }

        int previewCardX = panelX + 10;
        int previewCardY = panelY + 40;
        int hexX = previewCardX + 4;
        int hexY = previewCardY + 60;
        int hexW = 52;
        int hexH = 18;
        if (mouseX >= hexX && mouseX <= hexX + hexW && mouseY >= hexY && mouseY <= hexY + hexH) {
            hexFocused = true;
            // An existing draft is kept, so refocusing resumes earlier text. After a slider move
            // or a preset, the draft already holds that color.
            if (hexText == null) {
                hexText = String.format(Locale.ROOT, "#%06X", getColorInt());
            }
            return true;
        }

        // Clicking anywhere else commits the hex input
        if (hexFocused) {
            // The draft is committed before the slider and swatch tests. A click on a swatch
            // therefore commits the typed color first and then replaces it with the preset.
            applyHexText();
            hexFocused = false;
        }

        int sliderCardX = panelX + 76;
        int sliderCardY = panelY + 40;
        int sliderCardW = panelW - 86;
        int sliderStartX = sliderCardX + 8;
        int sliderW = sliderCardW - 16;
        int trackX = sliderStartX + 14;
        int badgeW = 34;
        int trackW = sliderW - 14 - badgeW - 8;

        for (int i = 0; i < 3; i++) {
            int sy = sliderCardY + 7 + i * 24;
            // sy + 15 equals the render test's y + trackH + 3 with trackH 12.
            if (mouseX >= trackX - 2 && mouseX <= trackX + trackW + 2 && mouseY >= sy - 3 && mouseY <= sy + 15) {
                activeSlider = i;
                // The click itself sets the value, so a click without dragging jumps the thumb to
                // the pointer.
                updateSliderFromMouse(i, mouseX, trackX, trackW);
                return true;
            }
        }

        int paletteCardX = panelX + 10;
        int paletteCardY = panelY + 130;
        int paletteCardW = panelW - 20;
        int swatchSize = 14;
        int swatchGap = 6;
        int totalSwatchesW = (8 * swatchSize) + (7 * swatchGap);
        int presetStartX = paletteCardX + (paletteCardW - totalSwatchesW) / 2;
        int presetStartY = paletteCardY + 7;

        for (int i = 0; i < PRESETS.length; i++) {
            int row = i / 8;
            int col = i % 8;
            int sx = presetStartX + col * (swatchSize + swatchGap);
            int sy = presetStartY + row * (swatchSize + swatchGap);
            if (mouseX >= sx && mouseX <= sx + swatchSize && mouseY >= sy && mouseY <= sy + swatchSize) {
                setColor(PRESETS[i]);
                return true;
            }
        }

        // Clicks that hit no control, including empty panel space, fall through to the base
        // screen.
        return super.mouseClicked(mouseX, mouseY, button);
    }

    /**
     * Reverses the thumb placement by treating the pointer as the thumb center. progress = (mouseX
     * - trackX - 5) / (trackW - 10), clamped to 0..1 and rounded onto 0..255. For example, trackW
     * 162 and mouseX = trackX + 81 give 76 / 152 = 0.5, which becomes 128. hexText is refreshed so
     * the field follows the slider.
     */
    private void updateSliderFromMouse(int slider, double mouseX, int trackX, int trackW) {
        int thumbW = 10;
        float progress = (float) (mouseX - trackX - thumbW / 2.0f) / (trackW - thumbW);
        progress = Mth.clamp(progress, 0.0f, 1.0f);
        int val = Math.round(progress * 255.0f);
        if (slider == 0) {
            red = val;
        } else if (slider == 1) {
            green = val;
        } else if (slider == 2) {
            blue = val;
        }
        hexText = String.format(Locale.ROOT, "#%06X", getColorInt());
    }

    @Override
    public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
        // The drag keeps driving the slider chosen on mouse-down, using only the horizontal
        // position. It continues even when the pointer leaves that track.
        if (activeSlider >= 0) {
            int panelW = 320;
            int panelX = (this.width - panelW) / 2;
            int sliderCardX = panelX + 76;
            int sliderCardW = panelW - 86;
            int sliderStartX = sliderCardX + 8;
            int sliderW = sliderCardW - 16;
            int trackX = sliderStartX + 14;
            int badgeW = 34;
            int trackW = sliderW - 14 - badgeW - 8;
            updateSliderFromMouse(activeSlider, mouseX, trackX, trackW);
            return true;
        }
        return super.mouseDragged(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        // Any button release ends the drag.
        activeSlider = -1;
        return super.mouseReleased(mouseX, mouseY, button);
    }

    /**
     * Parses the draft as hex after removing every '#' and keeps the low 24 bits, e.g. '#1A2B3C'
     * becomes 0x1A2B3C. A bare '#' or any unparsable text throws and leaves the color unchanged.
     * The draft is cleared in every case, so the next focus rebuilds it from the current color.
     */
    private void applyHexText() {
        if (hexText != null) {
            try {
                String clean = hexText.replace("#", "").trim();
                long parsed = Long.parseLong(clean, 16);
                setColor((int) (parsed & 0xFFFFFFL));
            } catch (Exception e) {
                // Invalid hex input is ignored and the current color is kept
            }
            hexText = null;
        }
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // While the field is focused, every key is consumed, so Escape cancels the edit instead of
        // closing the screen.
        if (hexFocused) {
            // Enter / keypad enter
            if (keyCode == 257 || keyCode == 335) {
                applyHexText();
                hexFocused = false;
                return true;
            }
            // Escape cancels the hex edit
            if (keyCode == 256) {
                hexText = null;
                hexFocused = false;
                return true;
            }
            // Backspace, keeping the leading '#'
            if (keyCode == 259) {
                // The length check keeps the leading '#'. A null draft is left as it is.
                if (hexText != null && hexText.length() > 1) {
                    hexText = hexText.substring(0, hexText.length() - 1);
                }
                return true;
            }
            // Paste accepts one to six hex digits after trimming and removing '#', then commits
            // immediately while the field stays focused. Clipboard text that does not match still
            // returns true below, so it is ignored.
            if (Screen.isPaste(keyCode)) {
                String clip = Minecraft.getInstance().keyboardHandler.getClipboard();
                if (clip != null) {
                    clip = clip.trim().replace("#", "");
                    if (clip.matches("^[0-9a-fA-F]{1,6}$")) {
                        // Example: 'ff8000' becomes '#FF8000'. Short input is not expanded, so
                        // 'abc' is read as 0x000ABC.
                        hexText = "#" + clip.toUpperCase(Locale.ROOT);
                        applyHexText();
                        return true;
                    }
                }
            }
            return true;
        }
        // Escape outside the field applies the color and returns to the parent, like Done.
        if (keyCode == 256) {
            apply();
            Minecraft.getInstance().setScreen(parent);
            return true;
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean charTyped(char codePoint, int modifiers) {
        if (hexFocused) {
            // A null draft restarts at '#'. Typing after a commit or cancel therefore begins a
            // fresh value rather than appending to the old color.
            if (hexText == null) {
                hexText = "#";
            }
            // Drafts are capped at '#' plus six digits. Lowercase digits are stored uppercase, and
            // any other character is swallowed while the field has focus.
            if (hexText.length() < 7) {
                char c = Character.toUpperCase(codePoint);
                if ((c >= '0' && c <= '9') || (c >= 'A' && c <= 'F')) {
                    hexText = hexText + c;
                    return true;
                }
            }
            return true;
        }
        return super.charTyped(codePoint, modifiers);
    }

    @Override
    public void onClose() {
        apply();
        Minecraft.getInstance().setScreen(parent);
    }
}
