/*
 * Generates recipe data for Waystones items and blocks, all saved under ids in the waystones
 * namespace and named after their result. buildRecipes runs four helpers in turn, and each one
 * writes into the same RecipeOutput. The first three use Create's mechanical crafting builder,
 * with grids up to five columns wide and mirroring turned off. Sharestone and portstone recipes
 * are produced by loops over ModBlocks arrays, where each block's dye colour picks both the grid
 * and the recipe name. The last helper adds shapeless dye recolour recipes. Dye ingredients are
 * matched through the common "c" item tags rather than through fixed dye items.
 */
package com.garlatia.mods.create_waystones_recipes.data;

import com.simibubi.create.AllBlocks;
import com.simibubi.create.foundation.data.recipe.MechanicalCraftingRecipeBuilder;

import java.util.concurrent.CompletableFuture;

import net.blay09.mods.waystones.block.ModBlocks;
import net.blay09.mods.waystones.block.PortstoneBlock;
import net.blay09.mods.waystones.block.SharestoneBlock;
import net.blay09.mods.waystones.item.ModItems;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.common.Tags;

public class ModRecipeProvider extends RecipeProvider {

    /**
     * Passes the pack output and the lookup future from GatherDataEvent straight to
     * RecipeProvider, which uses them when the provider runs.
     */
    public ModRecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        super(output, lookupProvider);
    }

    /**
     * Wraps a namespace and path into an item tag key, so tag("c", "dyes/red") refers to the tag
     * c:dyes/red.
     */
    private static TagKey<Item> tag(String namespace, String path) {
        return ItemTags.create(ResourceLocation.fromNamespaceAndPath(namespace, path));
    }

    /**
     * Builds the common dye tag from the colour's serialized name, so DyeColor.LIGHT_BLUE gives
     * c:dyes/light_blue and any item in that tag can stand in for the dye.
     */
    private static TagKey<Item> dyeTag(DyeColor color) {
        return tag("c", "dyes/" + color.getSerializedName());
    }

    /**
     * Every id passed to build or save across the four helpers must be distinct, because all of
     * them write into one output. The order of the calls only changes the order of generation, not
     * the recipes produced.
     */
    @Override
    protected void buildRecipes(RecipeOutput recipeOutput) {
        buildWaystoneMechanicalCraftingRecipes(recipeOutput);
        buildScrollMechanicalCraftingRecipes(recipeOutput);
        buildUtilityMechanicalCraftingRecipes(recipeOutput);
        buildStandardCraftingRecipes(recipeOutput);
    }

    // --- Mechanical Crafting ---

    private void buildWaystoneMechanicalCraftingRecipes(RecipeOutput out) {
        // Base waystones
        MechanicalCraftingRecipeBuilder.shapedRecipe(ModBlocks.waystone, 2)
                .key('O', Items.ENDER_PEARL).key('A', AllBlocks.ANDESITE_CASING.get())
                .key('P', Items.STONE_BRICKS).key('S', ModItems.warpStone)
                .patternLine(" OOO ").patternLine("AAAAA").patternLine(" PPP ")
                .patternLine("  S  ").patternLine(" PPP ").patternLine("AAPAA")
                .disallowMirrored()
                .build(out, ResourceLocation.fromNamespaceAndPath("waystones", "waystone"));

        // Same six-row grid as the base waystone with copper casing in place of andesite casing.
        // Each grid uses 3 ender pearls, 9 casings, 7 bricks and 1 warp stone to yield 2
        // waystones.
        MechanicalCraftingRecipeBuilder.shapedRecipe(ModBlocks.mossyWaystone, 2)
                .key('O', Items.ENDER_PEARL).key('A', AllBlocks.COPPER_CASING.get())
                .key('P', Items.STONE_BRICKS).key('S', ModItems.warpStone)
                .patternLine(" OOO ").patternLine("AAAAA").patternLine(" PPP ")
                .patternLine("  S  ").patternLine(" PPP ").patternLine("AAPAA")
                .disallowMirrored()
                .build(out, ResourceLocation.fromNamespaceAndPath("waystones", "mossy_waystone"));

        // Brass casing marks the sandy variant. The stone bricks stay the same as in the base and
        // mossy recipes.
        MechanicalCraftingRecipeBuilder.shapedRecipe(ModBlocks.sandyWaystone, 2)
                .key('O', Items.ENDER_PEARL).key('A', AllBlocks.BRASS_CASING.get())
                .key('P', Items.STONE_BRICKS).key('S', ModItems.warpStone)
                .patternLine(" OOO ").patternLine("AAAAA").patternLine(" PPP ")
                .patternLine("  S  ").patternLine(" PPP ").patternLine("AAPAA")
                .disallowMirrored()
                .build(out, ResourceLocation.fromNamespaceAndPath("waystones", "sandy_waystone"));

        // Other waystone variants
        MechanicalCraftingRecipeBuilder.shapedRecipe(ModBlocks.deepslateWaystone, 2)
                .key('O', Items.ENDER_PEARL).key('A', AllBlocks.ANDESITE_CASING.get())
                .key('P', Items.DEEPSLATE_BRICKS).key('S', ModItems.warpStone)
                .patternLine(" OOO ").patternLine("AAAAA").patternLine(" PPP ")
                .patternLine("  S  ").patternLine(" PPP ").patternLine("AAPAA")
                .disallowMirrored()
                .build(out, ResourceLocation.fromNamespaceAndPath("waystones", "deepslate_waystone"));

        // From here on each variant changes only the 'P' brick type and the 'A' casing. The grid
        // is shared, so a change to one pattern should normally be copied to all of them.
        MechanicalCraftingRecipeBuilder.shapedRecipe(ModBlocks.blackstoneWaystone, 2)
                .key('O', Items.ENDER_PEARL).key('A', AllBlocks.ANDESITE_CASING.get())
                .key('P', Items.POLISHED_BLACKSTONE_BRICKS).key('S', ModItems.warpStone)
                .patternLine(" OOO ").patternLine("AAAAA").patternLine(" PPP ")
                .patternLine("  S  ").patternLine(" PPP ").patternLine("AAPAA")
                .disallowMirrored()
                .build(out, ResourceLocation.fromNamespaceAndPath("waystones", "blackstone_waystone"));

        // End stone bricks are paired with brass casing here, as are purpur blocks below.
        MechanicalCraftingRecipeBuilder.shapedRecipe(ModBlocks.endStoneWaystone, 2)
                .key('O', Items.ENDER_PEARL).key('A', AllBlocks.BRASS_CASING.get())
                .key('P', Items.END_STONE_BRICKS).key('S', ModItems.warpStone)
                .patternLine(" OOO ").patternLine("AAAAA").patternLine(" PPP ")
                .patternLine("  S  ").patternLine(" PPP ").patternLine("AAPAA")
                .disallowMirrored()
                .build(out, ResourceLocation.fromNamespaceAndPath("waystones", "end_stone_waystone"));

        // Red nether bricks are paired with andesite casing.
        MechanicalCraftingRecipeBuilder.shapedRecipe(ModBlocks.redNetherBricksWaystone, 2)
                .key('O', Items.ENDER_PEARL).key('A', AllBlocks.ANDESITE_CASING.get())
                .key('P', Items.RED_NETHER_BRICKS).key('S', ModItems.warpStone)
                .patternLine(" OOO ").patternLine("AAAAA").patternLine(" PPP ")
                .patternLine("  S  ").patternLine(" PPP ").patternLine("AAPAA")
                .disallowMirrored()
                .build(out, ResourceLocation.fromNamespaceAndPath("waystones", "red_nether_bricks_waystone"));

        MechanicalCraftingRecipeBuilder.shapedRecipe(ModBlocks.purpurWaystone, 2)
                .key('O', Items.ENDER_PEARL).key('A', AllBlocks.BRASS_CASING.get())
                .key('P', Items.PURPUR_BLOCK).key('S', ModItems.warpStone)
                .patternLine(" OOO ").patternLine("AAAAA").patternLine(" PPP ")
                .patternLine("  S  ").patternLine(" PPP ").patternLine("AAPAA")
                .disallowMirrored()
                .build(out, ResourceLocation.fromNamespaceAndPath("waystones", "purpur_waystone"));

        // Prismarine bricks are paired with copper casing, the only variant besides mossy to use
        // it.
        MechanicalCraftingRecipeBuilder.shapedRecipe(ModBlocks.prismarineWaystone, 2)
                .key('O', Items.ENDER_PEARL).key('A', AllBlocks.COPPER_CASING.get())
                .key('P', Items.PRISMARINE_BRICKS).key('S', ModItems.warpStone)
                .patternLine(" OOO ").patternLine("AAAAA").patternLine(" PPP ")
                .patternLine("  S  ").patternLine(" PPP ").patternLine("AAPAA")
                .disallowMirrored()
                .build(out, ResourceLocation.fromNamespaceAndPath("waystones", "prismarine_waystone"));

        // Mud bricks with andesite casing complete the list of fixed variants.
        MechanicalCraftingRecipeBuilder.shapedRecipe(ModBlocks.mudBricksWaystone, 2)
                .key('O', Items.ENDER_PEARL).key('A', AllBlocks.ANDESITE_CASING.get())
                .key('P', Items.MUD_BRICKS).key('S', ModItems.warpStone)
                .patternLine(" OOO ").patternLine("AAAAA").patternLine(" PPP ")
                .patternLine("  S  ").patternLine(" PPP ").patternLine("AAPAA")
                .disallowMirrored()
                .build(out, ResourceLocation.fromNamespaceAndPath("waystones", "mud_bricks_waystone"));

        // Sharestones (with optional dyes)
        for (SharestoneBlock sharestoneBlock : ModBlocks.sharestones) {
            // The undyed sharestone returns a null colour. The name falls back to plain
            // "sharestone", while RED gives "red_sharestone" as the recipe path.
            var dyeColor = sharestoneBlock.getColor();
            String name = dyeColor != null ? dyeColor.getSerializedName() + "_sharestone" : "sharestone";

            // Keys shared by both grids are set here. 'D' is only keyed in the dyed branch,
            // because a key used by no pattern row would not belong in the recipe.
            var builder = MechanicalCraftingRecipeBuilder.shapedRecipe(sharestoneBlock, 2)
                    .key('A', AllBlocks.ANDESITE_CASING.get()).key('P', Items.STONE_BRICKS)
                    .key('S', ModItems.warpStone);

            // The dyed grid puts the colour's dye tag at both ends of the second row, giving 9
            // casings, 2 dyes, 7 stone bricks and 1 warp stone. Unlike waystones, neither
            // sharestone grid has an ender pearl row.
            if (dyeColor != null) {
                builder.key('D', dyeTag(dyeColor))
                        .patternLine("AAAAA").patternLine("DPPPD").patternLine("  S  ")
                        .patternLine(" PPP ").patternLine("AAPAA");
            } else {
                // The undyed grid keeps the same five rows but leaves the second row's ends empty.
                builder.patternLine("AAAAA").patternLine(" PPP ").patternLine("  S  ")
                        .patternLine(" PPP ").patternLine("AAPAA");
            }

            // Each loop pass builds its own recipe, so every sharestone in ModBlocks.sharestones
            // gets exactly one mechanical recipe with a name taken from its colour.
            builder.disallowMirrored()
                    .build(out, ResourceLocation.fromNamespaceAndPath("waystones", name));
        }

        // Portstones (with optional dyes)
        for (PortstoneBlock portstoneBlock : ModBlocks.portstones) {
            // Portstones follow the sharestone naming: a null colour gives "portstone", and BLUE
            // gives "blue_portstone".
            var dyeColor = portstoneBlock.getColor();
            String name = dyeColor != null ? dyeColor.getSerializedName() + "_portstone" : "portstone";

            // Portstone grids are only three rows tall, using 4 andesite casings, 4 stone bricks
            // and a warp stone per 2 portstones.
            var builder = MechanicalCraftingRecipeBuilder.shapedRecipe(portstoneBlock, 2)
                    .key('A', AllBlocks.ANDESITE_CASING.get()).key('P', Items.STONE_BRICKS)
                    .key('S', ModItems.warpStone);

            // A dyed portstone flanks the warp stone with two dyes of its colour in the top row.
            if (dyeColor != null) {
                builder.key('D', dyeTag(dyeColor))
                        .patternLine(" DSD ").patternLine(" PPP ").patternLine("AAPAA");
            } else {
                // The undyed portstone leaves the warp stone alone in the top row.
                builder.patternLine("  S  ").patternLine(" PPP ").patternLine("AAPAA");
            }

            // Mirroring stays disallowed, as in every mechanical recipe in this class.
            builder.disallowMirrored()
                    .build(out, ResourceLocation.fromNamespaceAndPath("waystones", name));
        }
    }

    /**
     * Each scroll recipe yields 3 items from a four-row, five-column grid of paper edged with gold
     * nuggets and purple dye. Both of these are matched through NeoForge tags.
     */
    private void buildScrollMechanicalCraftingRecipes(RecipeOutput out) {
        // The ender pearl in the centre of the third row is all that separates the warp scroll
        // from the return scroll grid.
        MechanicalCraftingRecipeBuilder.shapedRecipe(ModItems.warpScroll, 3)
                .key('G', Tags.Items.NUGGETS_GOLD).key('D', Tags.Items.DYES_PURPLE)
                .key('P', Items.PAPER).key('E', Items.ENDER_PEARL)
                .patternLine("GGGGG").patternLine("DPPPD").patternLine("DPEPD")
                .patternLine("GGPGG")
                .disallowMirrored()
                .build(out, ResourceLocation.fromNamespaceAndPath("waystones", "warp_scroll"));

        // This grid is the same as the warp scroll with paper in place of the pearl, for 10 gold
        // nuggets, 4 purple dyes and 7 paper.
        MechanicalCraftingRecipeBuilder.shapedRecipe(ModItems.returnScroll, 3)
                .key('G', Tags.Items.NUGGETS_GOLD).key('D', Tags.Items.DYES_PURPLE)
                .key('P', Items.PAPER)
                .patternLine("GGGGG").patternLine("DPPPD").patternLine("DPPPD")
                .patternLine("GGPGG")
                .disallowMirrored()
                .build(out, ResourceLocation.fromNamespaceAndPath("waystones", "return_scroll"));

        // The bound scroll swaps the roles of dye and gold: dye fills the top and bottom rows, and
        // nuggets line the sides.
        MechanicalCraftingRecipeBuilder.shapedRecipe(ModItems.boundScroll, 3)
                .key('D', Tags.Items.DYES_PURPLE).key('G', Tags.Items.NUGGETS_GOLD)
                .key('P', Items.PAPER).key('E', Items.ENDER_PEARL)
                .patternLine("DDDDD").patternLine("GPPPG").patternLine("GPEPG")
                .patternLine("DDPDD")
                .disallowMirrored()
                .build(out, ResourceLocation.fromNamespaceAndPath("waystones", "bound_scroll"));

        // The blank scroll leaves empty cells beside its centre paper in the third row. The
        // mechanical crafter must then see those slots empty.
        MechanicalCraftingRecipeBuilder.shapedRecipe(ModItems.blankScroll, 3)
                .key('G', Tags.Items.NUGGETS_GOLD).key('D', Tags.Items.DYES_PURPLE)
                .key('P', Items.PAPER)
                .patternLine("GGGGG").patternLine("DPPPD").patternLine("D P D")
                .patternLine("GGPGG")
                .disallowMirrored()
                .build(out, ResourceLocation.fromNamespaceAndPath("waystones", "blank_scroll"));

        // A warp stone takes the pearl's centre place here, tying the portal scroll to the warp
        // stone recipe below.
        MechanicalCraftingRecipeBuilder.shapedRecipe(ModItems.portalScroll, 3)
                .key('G', Tags.Items.NUGGETS_GOLD).key('D', Tags.Items.DYES_PURPLE)
                .key('P', Items.PAPER).key('S', ModItems.warpStone)
                .patternLine("GGGGG").patternLine("DPPPD").patternLine("DPSPD")
                .patternLine("GGPGG")
                .disallowMirrored()
                .build(out, ResourceLocation.fromNamespaceAndPath("waystones", "portal_scroll"));
    }

    /**
     * Items and blocks made here yield 1 each, except the two shards, which yield 2.
     */
    private void buildUtilityMechanicalCraftingRecipes(RecipeOutput out) {
        // One warp stone costs 5 amethyst shards, 4 emeralds from the gem tag and 7 ender pearls.
        // Every waystone, sharestone, portstone and portal scroll recipe above consumes it.
        MechanicalCraftingRecipeBuilder.shapedRecipe(ModItems.warpStone, 1)
                .key('A', Items.AMETHYST_SHARD).key('G', Tags.Items.GEMS_EMERALD)
                .key('P', Items.ENDER_PEARL)
                .patternLine(" AAA ").patternLine("GPPPG").patternLine("GPPPG")
                .patternLine(" APA ")
                .disallowMirrored()
                .build(out, ResourceLocation.fromNamespaceAndPath("waystones", "warp_stone"));

        // Uses warp dust and flint inside an andesite casing frame, with stone bricks down the
        // sides.
        MechanicalCraftingRecipeBuilder.shapedRecipe(ModBlocks.warpPlate, 1)
                .key('A', AllBlocks.ANDESITE_CASING.get()).key('S', Items.STONE_BRICKS)
                .key('W', ModItems.warpDust).key('F', Items.FLINT)
                .patternLine("AAAAA").patternLine("S W S").patternLine("S F S")
                .patternLine("AASAA")
                .disallowMirrored()
                .build(out, ResourceLocation.fromNamespaceAndPath("waystones", "warp_plate"));

        // Uses 10 gold nuggets, 4 amethyst shards and 3 deepslate in a vertical column through the
        // middle.
        MechanicalCraftingRecipeBuilder.shapedRecipe(ModItems.epitaph, 1)
                .key('G', Tags.Items.NUGGETS_GOLD).key('A', Items.AMETHYST_SHARD)
                .key('D', Items.DEEPSLATE)
                .patternLine("GGGGG").patternLine("A D A").patternLine("A D A")
                .patternLine("GGDGG")
                .disallowMirrored()
                .build(out, ResourceLocation.fromNamespaceAndPath("waystones", "epitaph"));

        // This three-row grid has only five filled cells: a single amethyst, feather and warp
        // dust, plus two gold nuggets.
        MechanicalCraftingRecipeBuilder.shapedRecipe(ModItems.twinboundFeather, 1)
                .key('G', Tags.Items.NUGGETS_GOLD).key('D', ModItems.warpDust)
                .key('F', Items.FEATHER).key('A', Items.AMETHYST_SHARD)
                .patternLine("  A  ").patternLine(" GFG ").patternLine("  D  ")
                .disallowMirrored()
                .build(out, ResourceLocation.fromNamespaceAndPath("waystones", "twinbound_feather"));

        // A 3x3 grid with an ender pearl flanked by warp dust and capped with amethyst, giving 2
        // dormant shards.
        MechanicalCraftingRecipeBuilder.shapedRecipe(ModItems.dormantShard, 2)
                .key('A', Items.AMETHYST_SHARD).key('D', ModItems.warpDust)
                .key('E', Items.ENDER_PEARL)
                .patternLine(" A ").patternLine("DED").patternLine(" A ")
                .disallowMirrored()
                .build(out, ResourceLocation.fromNamespaceAndPath("waystones", "dormant_shard"));

        // Same shape as the dormant shard with cobbled deepslate in place of amethyst.
        MechanicalCraftingRecipeBuilder.shapedRecipe(ModItems.deepslateShard, 2)
                .key('S', Items.COBBLED_DEEPSLATE).key('D', ModItems.warpDust)
                .key('E', Items.ENDER_PEARL)
                .patternLine(" S ").patternLine("DED").patternLine(" S ")
                .disallowMirrored()
                .build(out, ResourceLocation.fromNamespaceAndPath("waystones", "deepslate_shard"));
    }

    /**
     * Recolour recipes use the vanilla shapeless builder, so they run in an ordinary crafting
     * table rather than a mechanical crafter.
     */
    private void buildStandardCraftingRecipes(RecipeOutput out) {
        // Sharestone dye recolor (standard shapeless)
        Ingredient anySharestone = Ingredient.of(ModBlocks.sharestones);
        // Only dyed sharestones get a recolour recipe, so the null-colour sharestone can be an
        // input but never a recolour result.
        for (SharestoneBlock sharestone : ModBlocks.sharestones) {
            DyeColor color = sharestone.getColor();
            if (color != null) {
                // Any sharestone plus one dye from the colour's tag gives one sharestone of that
                // colour. Because anySharestone lists every sharestone, a stone already of that
                // colour is accepted too. The recipe unlocks once the player holds the result
                // block.
                ShapelessRecipeBuilder.shapeless(RecipeCategory.TRANSPORTATION, sharestone)
                        .requires(dyeTag(color))
                        .requires(anySharestone)
                        .unlockedBy("has_sharestone", has(sharestone))
                        .save(out, ResourceLocation.fromNamespaceAndPath("waystones",
                                color.getSerializedName() + "_sharestone_recolor"));
            }
        }

        // Portstone dye recolor
        Ingredient anyPortstone = Ingredient.of(ModBlocks.portstones);
        // The portstone recolour loop mirrors the sharestone one: one shapeless recipe per dyed
        // portstone, named "<colour>_portstone_recolor", taking any portstone plus a matching dye.
        for (PortstoneBlock portstone : ModBlocks.portstones) {
            DyeColor color = portstone.getColor();
            if (color != null) {
                ShapelessRecipeBuilder.shapeless(RecipeCategory.TRANSPORTATION, portstone)
                        .requires(dyeTag(color))
                        .requires(anyPortstone)
                        .unlockedBy("has_portstone", has(portstone))
                        .save(out, ResourceLocation.fromNamespaceAndPath("waystones",
                                color.getSerializedName() + "_portstone_recolor"));
            }
        }
    }
}
