package com.garlatia.mods.create_waystones_recipes;

import com.garlatia.mods.create_waystones_recipes.data.ModRecipeProvider;

import net.minecraft.data.DataGenerator;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.data.event.GatherDataEvent;

@Mod( Create_waystones_recipes.MODID )
public class Create_waystones_recipes {
    // Define mod id in a common place for everything to reference
    public static final String MODID = "create_waystones_recipes";

    public Create_waystones_recipes(IEventBus modBus) {
        modBus.addListener(this::gatherData);
    }

    // Data runs write the recipes that ModRecipeProvider builds.
    private void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        generator.addProvider(event.includeServer(), new ModRecipeProvider(generator.getPackOutput(), event.getLookupProvider()));
    }
}
