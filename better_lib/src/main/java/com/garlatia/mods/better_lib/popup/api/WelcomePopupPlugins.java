/*
 * Keeps a static, insertion-ordered registry of popup plugins keyed by mod id. It accepts either a
 * full plugin or builds one from a mod id, name, accent and builder callback.
 */
package com.garlatia.mods.better_lib.popup.api;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class WelcomePopupPlugins {

    private static final Map<String, WelcomePopupPlugin> PLUGINS = new LinkedHashMap<>();

    public static void register(WelcomePopupPlugin plugin) {
        // Registering the same id again replaces the earlier plugin but keeps its original place
        // in the order.
        PLUGINS.put(plugin.getModId(), plugin);
    }

    public static void register(String modId, String modName, int accentColor, Consumer<WelcomePopupData.Builder> builderConsumer) {
        WelcomePopupData.Builder builder = WelcomePopupData.builder()
                .title("Welcome to " + modName)
                .accentColor(accentColor);
        // The callback runs after the title and accent are preset, so it can override them. The
        // data is built once here, and the same instance is returned on every call.
        builderConsumer.accept(builder);
        WelcomePopupData data = builder.build();

        // Theme and icon are not overridden, so this plugin reports MODERN and null even if the
        // callback set a theme in the data.
        register(new WelcomePopupPlugin() {
            @Override public String getModId() { return modId; }
            @Override public String getModName() { return modName; }
            @Override public int getAccentColor() { return accentColor; }
            @Override public WelcomePopupData getPopupData() { return data; }
        });
    }

    public static Collection<WelcomePopupPlugin> all() {
        // Returns the map's live values view, not a copy, so it reflects later registrations.
        return PLUGINS.values();
    }

    public static List<WelcomePopupPlugin> getEnabledPlugins() {
        List<WelcomePopupPlugin> result = new ArrayList<>();
        for (WelcomePopupPlugin plugin : PLUGINS.values()) {
            if (plugin.enabled()) {
                result.add(plugin);
            }
        }
        return result;
    }

    public static WelcomePopupPlugin get(String modId) {
        return PLUGINS.get(modId);
    }

    /**
     * Counts disabled plugins too, since it checks the whole map.
     */
    public static boolean hasAny() {
        return !PLUGINS.isEmpty();
    }
}
