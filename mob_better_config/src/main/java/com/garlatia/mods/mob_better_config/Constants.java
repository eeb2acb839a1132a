/*
 * Holds the mod identifier, the display name and one shared SLF4J logger named after the display
 * name.
 */
package com.garlatia.mods.mob_better_config;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Constants {
    public static final String MOD_ID = "mob_better_config";
    public static final String MOD_NAME = "Mob Better Config";
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);
}
