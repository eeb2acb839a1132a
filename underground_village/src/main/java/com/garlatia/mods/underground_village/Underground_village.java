/*
 * Registers the mod's config class with AutoConfig using a Gson JSON serializer, then keeps its
 * loaded instance in CONFIG, which stays null until init runs.
 */
package com.garlatia.mods.underground_village;

import com.garlatia.mods.underground_village.config.USConfigs;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

public final class Underground_village {
    public static USConfigs CONFIG;

    public static void init() {
        AutoConfig.register(USConfigs.class, GsonConfigSerializer::new);
        CONFIG = AutoConfig.getConfigHolder(USConfigs.class).getConfig();
    }
}
