package com.garlatia.mods.create_waystones_recipes;

import net.neoforged.fml.common.Mod;

@Mod( Create_waystones_recipes.MODID )
public class Create_waystones_recipes {
    // Define mod id in a common place for everything to reference
    public static final String MODID = "create_waystones_recipes";
}
