/*
 * Keeps a static, insertion-ordered registry of join message plugins keyed by mod id; registering
 * an id again replaces the earlier plugin.
 */
package com.garlatia.mods.better_lib.message.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JoinMessagePlugins {

    private static final Map<String, JoinMessagePlugin> PLUGINS = new LinkedHashMap<>();

    public static void register(JoinMessagePlugin plugin) {
        PLUGINS.put(plugin.getModId(), plugin);
    }

    public static List<JoinMessagePlugin> getEnabledPlugins() {
        List<JoinMessagePlugin> result = new ArrayList<>();
        for (JoinMessagePlugin plugin : PLUGINS.values()) {
            if (plugin.enabled()) {
                result.add(plugin);
            }
        }
        return result;
    }
}
