/*
 * Holds the mod id, display name and a shared logger that the other classes reference.
 */
package com.garlatia.mods.reggadium;

import com.mojang.logging.LogUtils;

import org.slf4j.Logger;

public class Reggadium {
    public static final String MODID = "reggadium";
    public static final String NAME = "Reggadium";
    public static final Logger LOGGER = LogUtils.getLogger();
}
