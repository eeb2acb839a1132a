/*
 * NeoForge constructs this @Mod class for the world_first_join_message mod, and its constructor
 * passes start-up on to CommonClass.init.
 */
package com.garlatia.mods.world_first_join_message;

import com.garlatia.mods.world_first_join_message.configs.WFJMConfig;
import net.neoforged.fml.common.Mod;

@Mod(WFJMessage.MODID)
public class WFJMessage {
    public static final String MODID = "world_first_join_message";
    public static WFJMConfig CONFIG;

    public WFJMessage() {
        CommonClass.init();
    }
}
