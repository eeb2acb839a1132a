/*
 * Example welcome popup plugin for the library itself, written as a template to copy. Unlike the
 * crystals demo it supplies an icon texture and does not override getTheme, so the interface's
 * default theme applies, and the builder gets no theme call either. getPopupData lays out a title,
 * subtitle, two colored text lines, a blank line, a highlight box and four styled link buttons.
 * register adds an instance to WelcomePopupPlugins during mod setup.
 */
package com.garlatia.mods.better_lib.demo;

import com.garlatia.mods.better_lib.popup.api.WelcomePopupButton;
import com.garlatia.mods.better_lib.popup.api.WelcomePopupData;
import com.garlatia.mods.better_lib.popup.api.WelcomePopupPlugin;
import com.garlatia.mods.better_lib.popup.api.WelcomePopupPlugins;

import net.minecraft.resources.ResourceLocation;

/**
 * DEMO: Example plugin showing how to use the welcome popup system
 * 
 * TIP: Transform this into your own! Replace "Better Lib" with your mod name.
 */
public class DemoPopupPlugin implements WelcomePopupPlugin {
    
    @Override
    public String getModId() {
        // Same namespace as the icon texture below.
        return "better_lib";
    }
    
    @Override
    public String getModName() {
        return "Better Lib";
    }
    
    @Override
    public boolean enabled() {
        return true; // You can disable this feature
    }
    
    @Override
    public int getAccentColor() {
        // Keep this in step with the accentColor call in getPopupData.
        return 0xFF5CB85C; // Green accent color
    }
    
    @Override
    public ResourceLocation getIcon() {
        // Using Better Lib's icon
        return ResourceLocation.fromNamespaceAndPath("better_lib", "textures/gui/icon.png");
    }
    
    @Override
    public WelcomePopupData getPopupData() {
        // Items are given in builder call order: text lines with ARGB colors, a blank spacer, a
        // highlight box of four strings, then buttons each with a label, a link, a style and a
        // caption.
        return WelcomePopupData.builder()
            .title("Welcome to Better Lib!")
            .subtitle("CORE LIBRARY & TOOLKIT")
            .accentColor(0xFF5CB85C) // Green accent
            .addText("Thank you for using Better Lib!", 0xFFFFFFFF)
            .addText("A modern library providing rich UI, dynamic configs & seamless integrations.", 0xFFB0B5B8)
            .addBlankLine()
            .highlightBox("COMMUNITY DISCORD", "discord.gg/example", "JOIN", "Join our Discord community")
            .addButton("Discord", "https://discord.gg/example", WelcomePopupButton.Style.ACTION, "Community & Chat")
            .addButton("Report Bugs", "https://github.com/example-user/example-lib/issues", WelcomePopupButton.Style.PRIMARY, "Bug Reports & Issues")
            .addButton("GitHub", "https://github.com/example-user/example-lib", WelcomePopupButton.Style.SECONDARY, "Source Code")
            .addButton("Changelog", "https://docs.example/changelog", WelcomePopupButton.Style.SECONDARY, "Latest Updates")
            .build();
    }
    
    /**
     * Call this during mod initialization to register the demo
     */
    public static void register() {
        WelcomePopupPlugins.register(new DemoPopupPlugin());
    }
}
