/*
 * Gives Mod Menu a factory that takes the parent screen and asks AutoConfigClient for the
 * MobBetterConfigRoot screen.
 */
package com.garlatia.mods.mob_better_config.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.autoconfig.AutoConfigClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class MobBetterConfigModMenu implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The get call sits inside the lambda, so each call of the factory builds a new screen.
        return parent -> AutoConfigClient.getConfigScreen(
                MobBetterConfigRoot.class,
                parent
        ).get();
    }
}
