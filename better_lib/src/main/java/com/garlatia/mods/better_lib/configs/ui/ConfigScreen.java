/*
 * The three config sections a category belongs to.
 */
package com.garlatia.mods.better_lib.configs.ui;

public class ConfigScreen {
    public enum ConfigType { CLIENT, COMMON, SERVER }
}
