/*
 * Runs the data generator and checks the recipe JSON it writes for the waystones. It counts every
 * file, then samples a mechanical crafting recipe, a dyed variant against the undyed one, and a
 * shapeless recolour recipe, checking their type, pattern, keys and result.
 */
package com.garlatia.mods.create_waystones_recipes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import example.ExampleHost;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;
import org.junit.jupiter.api.Test;

class CreateWaystonesRecipesTest {
    /**
     * The data run writes its output here. Each recipe is one JSON file named after the recipe.
     */
    private static final Path RECIPES = Path.of("generated/data/waystones/recipe");

    private static JsonObject recipe(String name) throws Exception {
        return JsonParser.parseString(Files.readString(RECIPES.resolve(name + ".json"))).getAsJsonObject();
    }

    @Test
    void dataRunWritesEveryMechanicalCraftingAndRecolourRecipe() throws Exception {
        ExampleHost.start("data");
        // Files.list is closed by try-with-resources, and the count includes every file in the
        // folder.
        try (Stream<Path> files = Files.list(RECIPES)) {
            // 10 waystones, 17 sharestones, 17 portstones, 5 scrolls, 6 utility items, 16 + 16 recolours
            assertEquals(87, files.count());
        }
        JsonObject waystone = recipe("waystone");
        assertEquals("create:mechanical_crafting", waystone.get("type").getAsString());
        assertFalse(waystone.get("accept_mirrored").getAsBoolean());
        // The waystone uses a six-row pattern, each row five wide, and it yields two waystones.
        assertEquals("[\" OOO \",\"AAAAA\",\" PPP \",\"  S  \",\" PPP \",\"AAPAA\"]", waystone.get("pattern").toString());
        assertEquals("create:andesite_casing", waystone.getAsJsonObject("key").getAsJsonObject("A").get("item").getAsString());
        assertEquals("{\"count\":2,\"id\":\"waystones:waystone\"}", waystone.get("result").toString());

        JsonObject dyed = recipe("red_portstone");
        assertEquals("c:dyes/red", dyed.getAsJsonObject("key").getAsJsonObject("D").get("tag").getAsString());
        // Dyed stones add a D key for the dye tag and use a three-row pattern. The plain portstone
        // has no D key at all.
        assertEquals("[\" DSD \",\" PPP \",\"AAPAA\"]", dyed.get("pattern").toString());
        assertFalse(recipe("portstone").getAsJsonObject("key").has("D"));

        JsonObject recolour = recipe("lime_sharestone_recolor");
        assertEquals("minecraft:crafting_shapeless", recolour.get("type").getAsString());
        assertEquals("c:dyes/lime", recolour.getAsJsonArray("ingredients").get(0).getAsJsonObject().get("tag").getAsString());
        // The second ingredient is an array of 17 choices, the same count as the sharestone
        // recipes listed above.
        assertEquals(17, recolour.getAsJsonArray("ingredients").get(1).getAsJsonArray().size());
        assertEquals("waystones:lime_sharestone", recolour.getAsJsonObject("result").get("id").getAsString());
    }
}
