// Stand-in for NeoForge's lookup of the configs a mod registered on its container.
package net.neoforged.fml.config;

import java.util.List;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;

public class ModConfigs {
    public static List<ModConfig> getModConfigs(String modId) {
        return ModList.get().getModContainerById(modId).map(ModContainer::getConfigs).orElse(List.of());
    }
}
