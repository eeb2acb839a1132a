// Stand-in for Minecraft's biome: no climate or features here.
package net.minecraft.world.level.biome;

public class Biome {
}
