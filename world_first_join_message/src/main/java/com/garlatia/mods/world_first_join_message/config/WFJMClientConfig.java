/*
 * Takes a ForgeConfigSpec builder in its constructor and adds no settings to it.
 */
package com.garlatia.mods.world_first_join_message.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class WFJMClientConfig {

    public WFJMClientConfig(ForgeConfigSpec.Builder clientBuilder) {
        
    }
}
