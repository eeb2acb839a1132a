/*
 * Entry point that NeoForge builds when it loads the mod. It first runs the shared setup, then
 * links the AutoConfig screen for USConfigs to the mod's config button, and then registers the
 * join-message handler on the game event bus.
 */
package com.garlatia.mods.underground_village.neoforge;

import com.garlatia.mods.underground_village.Underground_village;
import com.garlatia.mods.underground_village.config.USConfigs;
import com.garlatia.mods.underground_village.neoforge.register.USMessageHandler;

import me.shedaniel.autoconfig.AutoConfig;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;

@Mod("underground_village")
public final class Underground_villageNeoForge {
    public Underground_villageNeoForge(IEventBus modEventBus, ModContainer modContainer) {
        // Run our common setup.
        Underground_village.init();

        // The outer supplier is what the extension point stores. The inner lambda builds a new
        // screen on each request, with the current screen passed as the parent to return to.
        ModLoadingContext.get().registerExtensionPoint(IConfigScreenFactory.class, () -> (container, parent) ->
                AutoConfig.getConfigScreen(USConfigs.class, parent).get()
        );
        NeoForge.EVENT_BUS.register(USMessageHandler.class);
    }
}
