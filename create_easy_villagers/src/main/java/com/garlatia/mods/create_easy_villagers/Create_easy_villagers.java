/*
 * Mod entry point whose constructor registers CreateEasyVillagersConfig.SPEC with Forge as a
 * COMMON config, so Forge creates and loads that config file.
 */
package com.garlatia.mods.create_easy_villagers;

import com.garlatia.mods.create_easy_villagers.config.CreateEasyVillagersConfig;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod("create_easy_villagers")
public class Create_easy_villagers {

    public Create_easy_villagers() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, CreateEasyVillagersConfig.SPEC);
    }
}
