// Stand-in for the Waystones mod's item list, each item registered under its id.
package net.blay09.mods.waystones.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ModItems {
    public static final Item warpStone = register("warp_stone");
    public static final Item warpDust = register("warp_dust");
    public static final Item warpScroll = register("warp_scroll");
    public static final Item returnScroll = register("return_scroll");
    public static final Item boundScroll = register("bound_scroll");
    public static final Item blankScroll = register("blank_scroll");
    public static final Item portalScroll = register("portal_scroll");
    public static final Item epitaph = register("epitaph");
    public static final Item twinboundFeather = register("twinbound_feather");
    public static final Item dormantShard = register("dormant_shard");
    public static final Item deepslateShard = register("deepslate_shard");

    private static Item register(String name) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.fromNamespaceAndPath("waystones", name), new Item());
    }
}
