package com.garlatia.mods.create_easy_villagers.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * The mod's Forge config (config/create_easy_villagers-common.toml).
 */
public class CreateEasyVillagersConfig {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    private static final ForgeConfigSpec.BooleanValue ENABLE_MESSAGES = BUILDER.define("enableMessages", true);

    public static final ForgeConfigSpec SPEC = BUILDER.build();

    /** Whether a player's first login sends the welcome messages. */
    public static boolean areMessagesEnabled() {
        return ENABLE_MESSAGES.get();
    }
}
