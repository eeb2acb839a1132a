/*
 * Registers the join plugin, then registers the config class and stores the returned config in a
 * static field on WFJMessage.
 */
package com.garlatia.mods.world_first_join_message;

import com.garlatia.mods.better_lib.config.core.BetterConfigManager;
import com.garlatia.mods.world_first_join_message.api.JoinPlugin;
import com.garlatia.mods.world_first_join_message.configs.WFJMConfig;

public class CommonClass {
    public static void init(){
        JoinPlugin.register();
        // WFJMessage.CONFIG only gets this value once init has run.
        WFJMessage.CONFIG  = BetterConfigManager.register(WFJMConfig.class);
    }
}
