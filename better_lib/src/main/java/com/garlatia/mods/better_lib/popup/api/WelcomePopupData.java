/*
 * Holds the content of one welcome popup: title, optional subtitle, accent color, optional theme
 * and icon, styled description lines, at most one highlight box and an ordered list of buttons.
 * Instances are made only through the nested Builder. Its fluent setters collect values, and
 * build() copies them into an immutable snapshot. The builder stays usable afterwards, and later
 * calls on it do not change data already built.
 */
package com.garlatia.mods.better_lib.popup.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public class WelcomePopupData {

    private final String title;
    private final @Nullable String subtitle;
    private final int accentColor;
    private final @Nullable PopupTheme theme;
    private final @Nullable ResourceLocation icon;
    private final List<Component> descriptionLines;
    private final @Nullable WelcomePopupHighlight highlight;
    private final List<WelcomePopupButton> buttons;

    private WelcomePopupData(Builder builder) {
        this.title = builder.title;
        this.subtitle = builder.subtitle;
        this.accentColor = builder.accentColor;
        this.theme = builder.theme;
        this.icon = builder.icon;
        // The lists are copied before wrapping, so later adds on the builder do not leak into this
        // instance. The unmodifiable wrapper makes add or remove on a getter's result throw
        // UnsupportedOperationException.
        this.descriptionLines = Collections.unmodifiableList(new ArrayList<>(builder.descriptionLines));
        this.highlight = builder.highlight;
        this.buttons = Collections.unmodifiableList(new ArrayList<>(builder.buttons));
    }

    public static Builder builder() {
        return new Builder();
    }

    // ── Getters ──

    public String getTitle() {
        return title;
    }

    public @Nullable String getSubtitle() {
        return subtitle;
    }

    public int getAccentColor() {
        return accentColor;
    }

    /**
     * Null unless the builder's theme() was called; nothing in this class picks a default theme.
     */
    public @Nullable PopupTheme getTheme() {
        return theme;
    }

    public @Nullable ResourceLocation getIcon() {
        return icon;
    }

    public List<Component> getDescriptionLines() {
        return descriptionLines;
    }

    public @Nullable WelcomePopupHighlight getHighlight() {
        return highlight;
    }

    public List<WelcomePopupButton> getButtons() {
        return buttons;
    }

    // ── Builder ──

    public static class Builder {

        /**
         * Defaults apply to anything not set: title "Welcome" and accent 0xFF5CB85C, the same
         * value as MODERN's default accent. There is no subtitle, theme, icon or highlight, and
         * the line and button lists start empty.
         */
        private String title = "Welcome";
        private @Nullable String subtitle = null;
        private int accentColor = 0xFF5CB85C;
        private @Nullable PopupTheme theme = null;
        private @Nullable ResourceLocation icon = null;
        private final List<Component> descriptionLines = new ArrayList<>();
        private @Nullable WelcomePopupHighlight highlight = null;
        private final List<WelcomePopupButton> buttons = new ArrayList<>();

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder subtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder accentColor(int accentColor) {
            this.accentColor = accentColor;
            return this;
        }

        public Builder theme(PopupTheme theme) {
            this.theme = theme;
            return this;
        }

        public Builder icon(ResourceLocation icon) {
            this.icon = icon;
            return this;
        }

        public Builder addText(String text) {
            return addText(text, 0xFFFFFFFF);
        }

        /**
         * Each call appends one line in order, with the color set as the line's style; the
         * one-argument overload uses 0xFFFFFFFF.
         */
        public Builder addText(String text, int colorRgb) {
            this.descriptionLines.add(Component.literal(text).setStyle(
                    Style.EMPTY.withColor(TextColor.fromRgb(colorRgb))));
            return this;
        }

        public Builder addBlankLine() {
            // Adds an entry with no text, which still takes a place in the line list.
            this.descriptionLines.add(Component.literal(""));
            return this;
        }

        /**
         * Only one highlight is kept: each highlightBox overload replaces the previous one. All of
         * them go through WelcomePopupHighlight.of, so the box is always copyable.
         */
        public Builder highlightBox(String label, String value) {
            this.highlight = WelcomePopupHighlight.of(label, value);
            return this;
        }

        public Builder highlightBox(String label, String value, String badge) {
            this.highlight = WelcomePopupHighlight.of(label, value, badge);
            return this;
        }

        public Builder highlightBox(String label, String value, String badge, String tooltip) {
            this.highlight = WelcomePopupHighlight.of(label, value, badge, tooltip);
            return this;
        }

        /**
         * Buttons are appended in call order with no duplicate check. The shortcut helpers below
         * add the matching WelcomePopupButton presets the same way.
         */
        public Builder addButton(WelcomePopupButton button) {
            this.buttons.add(button);
            return this;
        }

        /**
         * Builds a URL button with no custom action, like the primary, secondary and action
         * factories but with the style passed in.
         */
        public Builder addButton(String label, String url, WelcomePopupButton.Style style, String description) {
            this.buttons.add(new WelcomePopupButton(
                    Component.literal(label), url, style, description, null));
            return this;
        }

        // ── Shortcut helpers ──

        public Builder addDiscord(String url) {
            this.buttons.add(WelcomePopupButton.discord(url));
            return this;
        }

        public Builder addBugReport(String url) {
            this.buttons.add(WelcomePopupButton.reportBug(url));
            return this;
        }

        public Builder addGitHub(String url) {
            this.buttons.add(WelcomePopupButton.github(url));
            return this;
        }

        public Builder addChangelog(String url) {
            this.buttons.add(WelcomePopupButton.changelog(url));
            return this;
        }

        public WelcomePopupData build() {
            return new WelcomePopupData(this);
        }
    }
}
