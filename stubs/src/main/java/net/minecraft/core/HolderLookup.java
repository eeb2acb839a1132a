// Stand-in for Minecraft's registry lookups handed to data providers; the stand-in registries need no lookup.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
