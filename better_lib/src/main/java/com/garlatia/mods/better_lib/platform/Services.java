/*
 * The loader services the library uses: on NeoForge, the mod list helper.
 */
package com.garlatia.mods.better_lib.platform;

public class Services {
    public static final ModPlatformHelper MODS = new NeoForgeModHelper();
}
