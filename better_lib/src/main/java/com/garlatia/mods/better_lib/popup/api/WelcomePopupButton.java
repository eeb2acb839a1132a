/*
 * Describes one popup button: a label as a chat Component, an optional URL, one of three styles,
 * an optional description and an optional Runnable. The factories wrap plain strings in literal
 * Components. The URL factories leave the action null, while custom leaves the URL and description
 * null. The presets fix the label, style and description, so callers supply only a URL.
 */
package com.garlatia.mods.better_lib.popup.api;

import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.Nullable;

public class WelcomePopupButton {

    public enum Style { PRIMARY, SECONDARY, ACTION }

    private final Component label;
    private final @Nullable String url;
    private final Style style;
    private final @Nullable String description;
    /**
     * Set only through the constructor or custom(); every other factory here passes null.
     */
    private final @Nullable Runnable customAction;

    public WelcomePopupButton(Component label, @Nullable String url, Style style,
                              @Nullable String description, @Nullable Runnable customAction) {
        this.label = label;
        this.url = url;
        this.style = style;
        this.description = description;
        this.customAction = customAction;
    }

    // ── Factory methods ──

    public static WelcomePopupButton primary(String label, String url, @Nullable String description) {
        return new WelcomePopupButton(Component.literal(label), url, Style.PRIMARY, description, null);
    }

    public static WelcomePopupButton secondary(String label, String url, @Nullable String description) {
        return new WelcomePopupButton(Component.literal(label), url, Style.SECONDARY, description, null);
    }

    public static WelcomePopupButton action(String label, String url, @Nullable String description) {
        return new WelcomePopupButton(Component.literal(label), url, Style.ACTION, description, null);
    }

    /**
     * Unlike the other factories, the result has no URL and no description, only the given style
     * and action.
     */
    public static WelcomePopupButton custom(String label, Style style, Runnable action) {
        return new WelcomePopupButton(Component.literal(label), null, style, null, action);
    }

    // ── Preset: Report Bug ──

    public static WelcomePopupButton reportBug(String url) {
        // The four presets differ only in label, style and description: reportBug is PRIMARY,
        // discord is ACTION, and github and changelog are SECONDARY.
        return new WelcomePopupButton(
                Component.literal("⚠ Report Bug"),
                url, Style.PRIMARY, "(GitHub / Issues)", null);
    }

    // ── Preset: Discord ──

    public static WelcomePopupButton discord(String url) {
        return new WelcomePopupButton(
                Component.literal("💬 Discord"),
                url, Style.ACTION, "(Community)", null);
    }

    // ── Preset: GitHub ──

    public static WelcomePopupButton github(String url) {
        return new WelcomePopupButton(
                Component.literal("⭐ GitHub"),
                url, Style.SECONDARY, "(Source / Issues)", null);
    }

    // ── Preset: Changelog ──

    public static WelcomePopupButton changelog(String url) {
        return new WelcomePopupButton(
                Component.literal("📝 Changelog"),
                url, Style.SECONDARY, "(What's New)", null);
    }

    // ── Getters ──

    public Component getLabel()                  { return label; }
    public @Nullable String getUrl()             { return url; }
    public Style getStyle()                      { return style; }
    public @Nullable String getDescription()     { return description; }
    public @Nullable Runnable getCustomAction()  { return customAction; }
}
