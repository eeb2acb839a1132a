/*
 * Keeps the player's popup preferences, a global enabled switch, an optional theme name and the
 * ids of the mods whose popup was dismissed, in one pretty-printed JSON file. State lives in static
 * fields that are filled lazily: every getter and setter first calls ensureGlobalLoaded, and every
 * setter writes the whole file back through saveGlobalConfig (setModDismissed only on a change).
 */
package com.garlatia.mods.better_lib.popup.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.garlatia.mods.better_lib.Better_lib;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.LinkedHashSet;
import java.util.Set;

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
    private static final Set<String> dismissedMods = new LinkedHashSet<>();
    private static boolean globalLoaded = false;

    public static synchronized void ensureGlobalLoaded() {
        if (globalLoaded) return;
        // Marked loaded before the file is read, so a missing or unparsable file is not retried
        // and the fields keep their defaults of true, null and no mod dismissed.
        globalLoaded = true;
        if (!GLOBAL_CONFIG_FILE.exists()) return;
        try (FileReader reader = new FileReader(GLOBAL_CONFIG_FILE)) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            if (json.has("globalEnabled")) globalEnabled = json.get("globalEnabled").getAsBoolean();
            // An absent or JSON null theme leaves userTheme null.
            if (json.has("theme") && !json.get("theme").isJsonNull()) userTheme = json.get("theme").getAsString();
            if (json.has("dismissed")) for (JsonElement id : json.getAsJsonArray("dismissed")) dismissedMods.add(id.getAsString());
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
            if (!dismissedMods.isEmpty()) {
                JsonArray dismissed = new JsonArray();
                dismissedMods.forEach(dismissed::add);
                json.add("dismissed", dismissed);
            }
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
     * A null mod id is never dismissed.
     */
    public static boolean isModDismissed(@Nullable String modId) { ensureGlobalLoaded(); return dismissedMods.contains(modId); }

    public static void setModDismissed(@Nullable String modId, boolean dismissed) {
        if (modId == null) return;
        ensureGlobalLoaded();
        if (dismissed ? dismissedMods.add(modId) : dismissedMods.remove(modId)) saveGlobalConfig();
    }

    public static void dismissAll(Iterable<String> modIds) {
        ensureGlobalLoaded(); modIds.forEach(dismissedMods::add); saveGlobalConfig();
    }

    public static void resetAll() {
        // Restores the defaults and persists them immediately. With the theme null and no mod
        // dismissed, the saved file holds only globalEnabled.
        ensureGlobalLoaded(); globalEnabled = true; userTheme = null; dismissedMods.clear(); saveGlobalConfig();
    }
}
