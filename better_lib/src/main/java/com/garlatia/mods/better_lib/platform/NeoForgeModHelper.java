/*
 * NeoForge implementation of ModPlatformHelper. It lists mods from ModList, marks which ones are
 * configurable, and opens a config screen by trying the mod's own IConfigScreenFactory first and
 * then a generated screen built by ModConfigAdapter.
 */
package com.garlatia.mods.better_lib.platform;

import com.garlatia.mods.better_lib.configs.ui.BaseConfigScreen;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforgespi.language.IModInfo;

public class NeoForgeModHelper implements ModPlatformHelper {

    @Override
    public List<ModEntry> getLoadedMods() {
        List<ModEntry> list = new ArrayList<>();
        for (IModInfo mod : ModList.get().getMods()) {
            String id = mod.getModId();
            String name = mod.getDisplayName();
            String version = mod.getVersion().toString();
            String desc = mod.getDescription();
            
            boolean hasConfig = false;
            ModContainer container = ModList.get().getModContainerById(id).orElse(null);
            if (container != null) {
                // A mod counts as configurable if it registered a config screen factory or has any
                // ModConfig. Without a container, only the ModConfig check applies.
                hasConfig = container.getCustomExtension(IConfigScreenFactory.class).isPresent() || hasModConfig(id);
            } else {
                hasConfig = hasModConfig(id);
            }
            
            list.add(new ModEntry(id, name, version, desc, hasConfig));
        }
        // Sorted by display name, ignoring case, so "apple" comes before "Better Lib".
        list.sort(Comparator.comparing(a -> a.name().toLowerCase()));
        return list;
    }

    @Override
    public boolean hasModConfig(String modId) {
        return ModConfigAdapter.hasConfigs(modId);
    }

    @Override
    public Screen createModConfigScreen(String modId, Screen parent) {
        return ModConfigAdapter.createScreenForMod(modId, parent);
    }

    @Override
    public void populateConfigs(String modId, BaseConfigScreen screen) {
        ModConfigAdapter.populate(modId, screen);
    }

    @Override
    public Screen openConfigScreen(String modId, Screen parent) {
        ModContainer container = ModList.get().getModContainerById(modId).orElse(null);
        // A mod's own screen factory takes priority over the generated config screen.
        if (container != null) {
            IConfigScreenFactory factory = container.getCustomExtension(IConfigScreenFactory.class).orElse(null);
            if (factory != null) {
                return factory.createScreen(container, parent);
            }
        }
        
        if (hasModConfig(modId)) {
            return createModConfigScreen(modId, parent);
        }
        
        // Null means there is nothing to open, and callers must handle it.
        return null;
    }
}
