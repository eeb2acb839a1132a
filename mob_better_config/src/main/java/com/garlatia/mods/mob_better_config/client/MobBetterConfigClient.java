/*
 * Fabric client entry point whose initializer has an empty body and does no setup.
 */
package com.garlatia.mods.mob_better_config.client;

import net.fabricmc.api.ClientModInitializer;

public class MobBetterConfigClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
    }
}
