// Stand-in for NeoForge's common tags: the item tags the mods name.
package net.neoforged.neoforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;

public class Tags {
    public static class Items {
        public static final TagKey<net.minecraft.world.item.Item> NUGGETS_GOLD = tag("nuggets/gold");
        public static final TagKey<net.minecraft.world.item.Item> DYES_PURPLE = tag("dyes/purple");
        public static final TagKey<net.minecraft.world.item.Item> GEMS_EMERALD = tag("gems/emerald");

        private static TagKey<net.minecraft.world.item.Item> tag(String name) {
            return ItemTags.create(ResourceLocation.fromNamespaceAndPath("c", name));
        }
    }
}
