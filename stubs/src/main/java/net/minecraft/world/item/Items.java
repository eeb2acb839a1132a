// Stand-in for Minecraft's item list: the vanilla items the mods name, each registered under its id.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item ENDER_PEARL = registerItem("ender_pearl");
    public static final Item STONE_BRICKS = registerItem("stone_bricks");
    public static final Item PAPER = registerItem("paper");
    public static final Item AMETHYST_SHARD = registerItem("amethyst_shard");
    public static final Item DEEPSLATE_BRICKS = registerItem("deepslate_bricks");
    public static final Item POLISHED_BLACKSTONE_BRICKS = registerItem("polished_blackstone_bricks");
    public static final Item END_STONE_BRICKS = registerItem("end_stone_bricks");
    public static final Item RED_NETHER_BRICKS = registerItem("red_nether_bricks");
    public static final Item PURPUR_BLOCK = registerItem("purpur_block");
    public static final Item PRISMARINE_BRICKS = registerItem("prismarine_bricks");
    public static final Item MUD_BRICKS = registerItem("mud_bricks");
    public static final Item FLINT = registerItem("flint");
    public static final Item DEEPSLATE = registerItem("deepslate");
    public static final Item FEATHER = registerItem("feather");
    public static final Item COBBLED_DEEPSLATE = registerItem("cobbled_deepslate");
    public static final Item ANVIL = registerItem("anvil");
    public static final Item BARRIER = registerItem("barrier");
    public static final Item BLAZE_ROD = registerItem("blaze_rod");
    public static final Item BOOK = registerItem("book");
    public static final Item CHEST = registerItem("chest");
    public static final Item CLOCK = registerItem("clock");
    public static final Item COMMAND_BLOCK = registerItem("command_block");
    public static final Item COMPASS = registerItem("compass");
    public static final Item CYAN_CONCRETE = registerItem("cyan_concrete");
    public static final Item CYAN_DYE = registerItem("cyan_dye");
    public static final Item DIAMOND_PICKAXE = registerItem("diamond_pickaxe");
    public static final Item ENDER_EYE = registerItem("ender_eye");
    public static final Item FILLED_MAP = registerItem("filled_map");
    public static final Item GOLDEN_SWORD = registerItem("golden_sword");
    public static final Item GRASS_BLOCK = registerItem("grass_block");
    public static final Item IRON_INGOT = registerItem("iron_ingot");
    public static final Item JUKEBOX = registerItem("jukebox");
    public static final Item NOTE_BLOCK = registerItem("note_block");
    public static final Item PAINTING = registerItem("painting");
    public static final Item PISTON = registerItem("piston");
    public static final Item PLAYER_HEAD = registerItem("player_head");
    public static final Item REDSTONE_TORCH = registerItem("redstone_torch");
    public static final Item REPEATER = registerItem("repeater");
    public static final Item WRITABLE_BOOK = registerItem("writable_book");

    /**
     * Each entry here is a plain Item. That includes block forms such as chest, anvil or grass
     * block, which in Minecraft are BlockItems linked to their blocks, so none of these is put in
     * Item.BY_BLOCK.
     */
    private static Item registerItem(String name) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), new Item());
    }
}
