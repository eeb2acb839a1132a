// Stand-in for Create's block list: the casing blocks the mods name, each registered with its item
// under its id.
package com.simibubi.create;

import com.tterrag.registrate.util.entry.BlockEntry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;

public class AllBlocks {
    public static final BlockEntry<Block> ANDESITE_CASING = casing("andesite_casing");
    public static final BlockEntry<Block> COPPER_CASING = casing("copper_casing");
    public static final BlockEntry<Block> BRASS_CASING = casing("brass_casing");

    /**
     * Registers as soon as the class loads; in Create, Registrate registers entries during the
     * registry event.
     */
    private static BlockEntry<Block> casing(String name) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("create", name);
        Block block = Registry.register(BuiltInRegistries.BLOCK, id, new Block());
        Registry.register(BuiltInRegistries.ITEM, id, new BlockItem(block));
        return new BlockEntry<>(() -> block);
    }
}
