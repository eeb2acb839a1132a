/*
 * Platform abstraction for loader name, loaded mods and dev mode. The default method turns the dev
 * flag into a label.
 */
package com.garlatia.mods.mob_better_config.platform.services;

public interface IPlatformHelper {

    String getPlatformName();

    boolean isModLoaded(String modId);

    boolean isDevelopmentEnvironment();

    default String getEnvironmentName() {
        return isDevelopmentEnvironment() ? "development" : "production";
    }
}
