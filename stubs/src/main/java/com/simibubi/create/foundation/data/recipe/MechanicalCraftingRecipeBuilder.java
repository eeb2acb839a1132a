// Stand-in for Create's mechanical crafting recipe builder: builds the recipe JSON (pattern rows, a
// key per symbol, result and count, whether mirrored grids are accepted).
package com.simibubi.create.foundation.data.recipe;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class MechanicalCraftingRecipeBuilder {
    private final Item result;
    private final int count;
    private final JsonArray pattern = new JsonArray();
    private final JsonObject key = new JsonObject();
    private boolean acceptMirrored = true;

    private MechanicalCraftingRecipeBuilder(ItemLike result, int count) {
        this.result = result.asItem();
        this.count = count;
    }

    public static MechanicalCraftingRecipeBuilder shapedRecipe(ItemLike result, int count) {
        return new MechanicalCraftingRecipeBuilder(result, count);
    }

    /**
     * A repeated symbol silently replaces its ingredient here; Create's builder throws for a
     * symbol already defined.
     */
    public MechanicalCraftingRecipeBuilder key(char symbol, ItemLike item) {
        key.add(String.valueOf(symbol), Ingredient.of(item).toJson());
        return this;
    }

    public MechanicalCraftingRecipeBuilder key(char symbol, TagKey<Item> tag) {
        key.add(String.valueOf(symbol), Ingredient.of(tag).toJson());
        return this;
    }

    public MechanicalCraftingRecipeBuilder patternLine(String line) {
        pattern.add(line);
        return this;
    }

    public MechanicalCraftingRecipeBuilder disallowMirrored() {
        acceptMirrored = false;
        return this;
    }

    /**
     * No validation here; Create's build rejects an empty pattern or symbols missing from the key.
     */
    public void build(RecipeOutput output, ResourceLocation id) {
        JsonObject recipe = new JsonObject();
        recipe.addProperty("type", "create:mechanical_crafting");
        recipe.addProperty("accept_mirrored", acceptMirrored);
        recipe.add("key", key);
        recipe.add("pattern", pattern);
        JsonObject resultJson = new JsonObject();
        resultJson.addProperty("count", count);
        resultJson.addProperty("id", BuiltInRegistries.ITEM.getKey(result).toString());
        recipe.add("result", resultJson);
        output.accept(id, recipe);
    }
}
