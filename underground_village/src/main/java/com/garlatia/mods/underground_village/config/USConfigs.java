package com.garlatia.mods.underground_village.config;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

@Config(name = "underground_village")
public class USConfigs implements ConfigData {
    public Common common = new Common();

    public static class Common {
        // Sends the welcome message and links on a player's first login.
        public boolean ENABLE_IN_GAME_MESSAGE = true;
    }
}
