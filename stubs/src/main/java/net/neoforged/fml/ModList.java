// Stand-in for NeoForge's list of loaded mods: the ids the host reports as loaded, and the
// containers of the mods it constructed.
package net.neoforged.fml;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import net.neoforged.neoforgespi.language.IModInfo;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Set<String> loaded = new HashSet<>();
    private final Map<String, ModContainer> containers = new LinkedHashMap<>();

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        return loaded.contains(modId);
    }

    public List<IModInfo> getMods() {
        List<IModInfo> mods = new ArrayList<>();
        containers.values().forEach(container -> mods.add(container::getModId));
        return mods;
    }

    public Optional<ModContainer> getModContainerById(String modId) {
        return Optional.ofNullable(containers.get(modId));
    }

    /** Host side: the loader constructed this mod. */
    public void add(ModContainer container) {
        containers.put(container.getModId(), container);
        loaded.add(container.getModId());
    }

    /** Host side: the loader found this mod. */
    public void add(String modId) {
        loaded.add(modId);
    }
}
