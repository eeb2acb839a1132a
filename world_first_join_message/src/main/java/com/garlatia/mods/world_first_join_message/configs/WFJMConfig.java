/*
 * Settings for the first-join message, read as public fields: JoinPlugin checks enabled and reads
 * message and messageColor on each call, so these field initialisers are the values used until
 * something else sets them.
 */
package com.garlatia.mods.world_first_join_message.configs;

import com.garlatia.mods.better_lib.config.annotation.Config;
import com.garlatia.mods.better_lib.config.annotation.ConfigEntry;

@Config(modid = "world_first_join_message", name = "config")
public class WFJMConfig {

    @ConfigEntry.Category("First Join Message")
    @ConfigEntry.Description("Send the message to a player joining the world for the first time")
    public boolean enabled = true;

    @ConfigEntry.Category("First Join Message")
    @ConfigEntry.Description("The message")
    public String message = "Welcome to the world!";

    @ConfigEntry.Category("First Join Message")
    @ConfigEntry.Description("The colour of the message")
    @ConfigEntry.ColorField
    public int messageColor = 0xFFFF55;
}
