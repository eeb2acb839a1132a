/*
 * Sample welcome popup plugin that fills the popup UI with made-up content, so it can be tried
 * without a real addon. The getters supply id, name, accent color and theme, and getPopupData
 * builds the popup content with the builder. The theme and accent color are set both in the
 * getters and inside the popup data, so change them together. The static register method adds a
 * new instance to the WelcomePopupPlugins registry.
 */
package com.garlatia.mods.better_lib.demo;

import com.garlatia.mods.better_lib.popup.api.PopupTheme;
import com.garlatia.mods.better_lib.popup.api.WelcomePopupButton;
import com.garlatia.mods.better_lib.popup.api.WelcomePopupData;
import com.garlatia.mods.better_lib.popup.api.WelcomePopupPlugin;
import com.garlatia.mods.better_lib.popup.api.WelcomePopupPlugins;

/**
 * DEMO: Mock plugin for testing the popup UI without a real addon
 */
public class DemoCrystalsPlugin implements WelcomePopupPlugin {

    @Override
    public String getModId() {
        return "magic_crystals";
    }

    @Override
    public String getModName() {
        return "Magic Crystals";
    }

    @Override
    public boolean enabled() {
        // Returns true unconditionally, so this plugin never opts out on its own.
        return true;
    }

    @Override
    public int getAccentColor() {
        // Same ARGB value as the accentColor call in getPopupData.
        return 0xFFFFB300; // Amber
    }

    @Override
    public PopupTheme getTheme() {
        return PopupTheme.CYBER; // Use cyber theme for crystals!
    }

    @Override
    public WelcomePopupData getPopupData() {
        // Each addText call pairs a line with an ARGB text color. highlightBox takes four strings,
        // and each addButton takes a label, a target link, a button style and a short caption.
        return WelcomePopupData.builder()
                .title("Magic Crystals v2.0")
                .subtitle("ARCANE CRYSTALS & POWER")
                .theme(PopupTheme.CYBER) // Set theme in data too
                .accentColor(0xFFFFB300)
                .addText("Harness the power of ancient crystals across the world!", 0xFFFFFFFF)
                .addText("Explore mystical biomes, craft powerful crystals, and unleash magic.", 0xFFB0B5B8)
                .addBlankLine()
                .highlightBox("COMMUNITY SERVER", "crystals.example", "ONLINE", "Official multiplayer server")
                .addButton("Discord", "https://discord.gg/example", WelcomePopupButton.Style.ACTION,
                          "Community & Guides")
                .addButton("Report Bugs", "https://github.com/example-user/example-lib/issues",
                          WelcomePopupButton.Style.PRIMARY, "Report Issues")
                .addButton("Wiki & Guides", "https://docs.example/crystals-wiki",
                          WelcomePopupButton.Style.SECONDARY, "Crystal Recipes")
                .build();
    }

    /**
     * Call this during mod initialization to register the demo
     */
    public static void register() {
        // Builds a fresh instance on every call.
        WelcomePopupPlugins.register(new DemoCrystalsPlugin());
    }
}
