// Stand-in for Minecraft's block, light and tint reader.
package net.minecraft.world.level;

public interface BlockAndTintGetter {
}
