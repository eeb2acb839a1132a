/*
 * Keeps the player's global popup preferences, an enabled switch and an optional theme name, in
 * one pretty-printed JSON file. State lives in static fields that are filled lazily: every getter
 * and setter first calls ensureGlobalLoaded, and every setter writes the whole file back through
 * saveGlobalConfig. Per-mod dismissal methods keep the same call shape but store nothing.
 */
package com.garlatia.mods.better_lib.popup.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.garlatia.mods.better_lib.Better_lib;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import net.neoforged.fml.loading.FMLPaths;

import org.jetbrains.annotations.Nullable;

public class WelcomePopupStorage {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * In the game's config directory.
     */
    private static final File GLOBAL_CONFIG_FILE = FMLPaths.CONFIGDIR.get().resolve("better_lib_popups.json").toFile();

    private static boolean globalEnabled = true;
    private static @Nullable String userTheme = null;
    private static boolean globalLoaded = false;

    public static synchronized void ensureGlobalLoaded() {
        if (globalLoaded) return;
        // Marked loaded before the file is read, so a missing or unparsable file is not retried
        // and the fields keep their defaults of true and null.
        globalLoaded = true;
        if (!GLOBAL_CONFIG_FILE.exists()) return;
        try (FileReader reader = new FileReader(GLOBAL_CONFIG_FILE)) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            if (json.has("globalEnabled")) globalEnabled = json.get("globalEnabled").getAsBoolean();
            // An absent or JSON null theme leaves userTheme null.
            if (json.has("theme") && !json.get("theme").isJsonNull()) userTheme = json.get("theme").getAsString();
        } catch (Exception e) {
            Better_lib.LOG.warn("Failed to load global welcome popup preferences: {}", e.getMessage());
        }
    }

    public static synchronized void saveGlobalConfig() {
        try {
            // Creates the config directory on first save so the FileWriter does not fail on a
            // fresh install.
            if (GLOBAL_CONFIG_FILE.getParentFile() != null && !GLOBAL_CONFIG_FILE.getParentFile().exists()) {
                GLOBAL_CONFIG_FILE.getParentFile().mkdirs();
            }
            JsonObject json = new JsonObject();
            json.addProperty("globalEnabled", globalEnabled);
            // A null theme is omitted rather than written as null. Loading such a file therefore
            // leaves userTheme null.
            if (userTheme != null) json.addProperty("theme", userTheme);
            try (FileWriter writer = new FileWriter(GLOBAL_CONFIG_FILE)) {
                GSON.toJson(json, writer);
            }
        } catch (Exception e) {
            Better_lib.LOG.error("Failed to save global popup preferences: {}", e.getMessage());
        }
    }

    public static void ensureLoaded() { ensureGlobalLoaded(); }

    public static boolean isGlobalEnabled() { ensureGlobalLoaded(); return globalEnabled; }

    public static void setGlobalEnabled(boolean enabled) {
        ensureGlobalLoaded(); globalEnabled = enabled; saveGlobalConfig();
    }

    public static @Nullable String getUserTheme() { ensureGlobalLoaded(); return userTheme; }

    public static void setUserTheme(@Nullable String theme) {
        ensureGlobalLoaded(); userTheme = theme; saveGlobalConfig();
    }

    /**
     * Dismissal is not tracked; no mod is ever reported as dismissed.
     */
    public static boolean isModDismissed(@Nullable String modId) { return false; }

    public static void setModDismissed(@Nullable String modId, boolean dismissed) { }

    public static void dismissAll(Iterable<String> modIds) { }

    public static void resetAll() {
        // Restores both defaults and persists them immediately. With the theme null, the saved
        // file holds only globalEnabled.
        ensureGlobalLoaded(); globalEnabled = true; userTheme = null; saveGlobalConfig();
    }
}
