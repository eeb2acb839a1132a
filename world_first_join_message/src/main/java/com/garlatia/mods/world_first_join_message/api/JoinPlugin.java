package com.garlatia.mods.world_first_join_message.api;

import com.garlatia.mods.better_lib.message.api.JoinMessagePlugin;
import com.garlatia.mods.better_lib.message.api.JoinMessagePlugins;
import com.garlatia.mods.better_lib.message.api.JoinMessageSet;
import com.garlatia.mods.world_first_join_message.WFJMessage;

import java.util.List;

public class JoinPlugin implements JoinMessagePlugin {

    @Override
    public String getModId() {
        return WFJMessage.MODID;
    }

    @Override
    public boolean enabled() {
        return WFJMessage.CONFIG.enabled;
    }

    @Override
    public List<JoinMessageSet> getMessageSets() {
        // Read from the config on every call, so an edited config is what the next joining player gets.
        return List.of(new JoinMessageSet().addText(WFJMessage.CONFIG.message, WFJMessage.CONFIG.messageColor));
    }

    public static void register() {
        JoinMessagePlugins.register(new JoinPlugin());
    }
}
