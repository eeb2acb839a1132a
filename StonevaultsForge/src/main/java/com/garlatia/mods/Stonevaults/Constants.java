/*
 * Holds the mod id, the display name, and a logger named after the display name.
 */
package com.garlatia.mods.Stonevaults;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Constants {
    public static final String MOD_ID = "stonevault";
    public static final String MOD_NAME = "Stonevaults";
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);
}
