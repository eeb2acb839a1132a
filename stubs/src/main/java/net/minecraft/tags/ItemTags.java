// Stand-in for Minecraft's item tags: makes an item tag key from its id.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ItemTags {
    public static TagKey<Item> create(ResourceLocation id) {
        return new TagKey<>(id);
    }
}
