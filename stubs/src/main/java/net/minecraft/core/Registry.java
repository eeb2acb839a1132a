// Stand-in for Minecraft's registry; only its type is used, to type registry keys.
package net.minecraft.core;

public interface Registry<T> {
}
