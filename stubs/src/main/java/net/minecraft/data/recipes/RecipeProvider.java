// Stand-in for Minecraft's recipe provider: collects the recipes buildRecipes makes and writes each as
// <output>/data/<namespace>/recipe/<path>.json; an id built twice is an error.
package net.minecraft.data.recipes;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import net.minecraft.advancements.Criterion;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider implements DataProvider {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;

    public RecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        this.output = output;
        this.registries = registries;
    }

    @Override
    public CompletableFuture<?> run() {
        // Minecraft's run takes a CachedOutput and saves through it, along with each recipe's
        // unlock advancement; this stub writes only the recipe JSON, straight to disk.
        return registries.thenAccept(lookup -> {
            Set<String> ids = new HashSet<>();
            buildRecipes((id, recipe) -> {
                if (!ids.add(id.toString())) {
                    throw new IllegalStateException("Duplicate recipe " + id);
                }
                Path file = output.getOutputFolder().resolve("data").resolve(id.getNamespace()).resolve("recipe").resolve(id.getPath() + ".json");
                try {
                    Files.createDirectories(file.getParent());
                    Files.writeString(file, GSON.toJson(recipe));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        });
    }

    protected void buildRecipes(RecipeOutput recipeOutput) {
    }

    protected static Criterion<ItemLike> has(ItemLike item) {
        return new Criterion<>("minecraft:inventory_changed", item);
    }

    @Override
    public String getName() {
        return "Recipes";
    }
}
