// Stand-in for the Waystones mod's block list: its waystones, the plain and the 16 dyed sharestones
// and portstones, and the warp plate, each registered with its item under its id.
package net.blay09.mods.waystones.block;

import java.util.function.Function;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Block;

public class ModBlocks {
    public static final Block waystone = register("waystone", new Block());
    public static final Block mossyWaystone = register("mossy_waystone", new Block());
    public static final Block sandyWaystone = register("sandy_waystone", new Block());
    public static final Block deepslateWaystone = register("deepslate_waystone", new Block());
    public static final Block blackstoneWaystone = register("blackstone_waystone", new Block());
    public static final Block endStoneWaystone = register("end_stone_waystone", new Block());
    public static final Block redNetherBricksWaystone = register("red_nether_bricks_waystone", new Block());
    public static final Block purpurWaystone = register("purpur_waystone", new Block());
    public static final Block prismarineWaystone = register("prismarine_waystone", new Block());
    public static final Block mudBricksWaystone = register("mud_bricks_waystone", new Block());
    public static final Block warpPlate = register("warp_plate", new Block());
    public static final SharestoneBlock[] sharestones = coloured("sharestone", SharestoneBlock::new, new SharestoneBlock[17]);
    public static final PortstoneBlock[] portstones = coloured("portstone", PortstoneBlock::new, new PortstoneBlock[17]);

    private static <T extends Block> T[] coloured(String name, Function<DyeColor, T> factory, T[] blocks) {
        blocks[0] = register(name, factory.apply(null));
        for (DyeColor color : DyeColor.values()) {
            blocks[color.ordinal() + 1] = register(color.getSerializedName() + "_" + name, factory.apply(color));
        }
        return blocks;
    }

    private static <T extends Block> T register(String name, T block) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("waystones", name);
        Registry.register(BuiltInRegistries.ITEM, id, new BlockItem(block));
        return Registry.register(BuiltInRegistries.BLOCK, id, block);
    }
}
