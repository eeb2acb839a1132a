// Stand-in for Minecraft's recipe ingredient: the items or the tag it accepts, written as recipe JSON.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public final class Ingredient {
    private final JsonElement json;

    private Ingredient(JsonElement json) {
        this.json = json;
    }

    public static Ingredient of(ItemLike... items) {
        JsonArray all = new JsonArray();
        for (ItemLike item : items) {
            JsonObject one = new JsonObject();
            one.addProperty("item", BuiltInRegistries.ITEM.getKey(item.asItem()).toString());
            all.add(one);
        }
        return new Ingredient(all.size() == 1 ? all.get(0) : all);
    }

    public static Ingredient of(TagKey<Item> tag) {
        JsonObject json = new JsonObject();
        json.addProperty("tag", tag.location().toString());
        return new Ingredient(json);
    }

    public JsonElement toJson() {
        return json.deepCopy();
    }
}
