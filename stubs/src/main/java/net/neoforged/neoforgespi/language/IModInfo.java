// Stand-in for NeoForge's mod metadata. The host reads no mods.toml, so a mod's display name is its
// id and its version and description are empty.
package net.neoforged.neoforgespi.language;

public interface IModInfo {
    String getModId();

    default String getDisplayName() {
        return getModId();
    }

    default String getVersion() {
        return "";
    }

    default String getDescription() {
        return "";
    }
}
