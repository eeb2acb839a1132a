// Stand-in for Minecraft's structure processor type (a registered kind of structure processor).
package net.minecraft.world.level.levelgen.structure.templatesystem;

public interface StructureProcessorType<P> {
}
