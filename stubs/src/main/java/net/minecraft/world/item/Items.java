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

    private static Item registerItem(String name) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), new Item());
    }
}
