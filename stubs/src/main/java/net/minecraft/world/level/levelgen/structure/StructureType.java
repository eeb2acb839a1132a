// Stand-in for Minecraft's structure type (a registered kind of world structure).
package net.minecraft.world.level.levelgen.structure;

public interface StructureType<S> {
}
