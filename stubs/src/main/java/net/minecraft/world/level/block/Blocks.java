// Stand-in for Minecraft's block list: the blocks the mods name.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block BEACON = new Block();
    public static final Block END_GATEWAY = new Block();
    public static final Block END_PORTAL = new Block();
    public static final Block STRUCTURE_BLOCK = new Block();
    public static final Block CHEST = new Block();
    public static final Block TRAPPED_CHEST = new Block();
}
