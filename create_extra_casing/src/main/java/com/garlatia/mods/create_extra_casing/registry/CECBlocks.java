/*
 * Declares the mod's casing blocks and belt casing types as static fields, all built when the
 * class is first initialised. Each block field goes through casing, which adds an entry under its
 * lowercase name to BLOCKS, the block register for the mod id; red_casing, for example, becomes
 * create_extra_casing:red_casing. register then attaches BLOCKS to the mod bus. Because calling
 * register initialises the class first, all thirty-three block entries are in BLOCKS before the
 * attach. The belt casing types are made from upper-case name strings and never pass through
 * BLOCKS.
 */
package com.garlatia.mods.create_extra_casing.registry;

import com.garlatia.mods.create_extra_casing.Create_extra_casing;
import com.simibubi.create.content.kinetics.belt.BeltBlockEntity;
import com.tterrag.registrate.util.entry.BlockEntry;

import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CECBlocks {
    /**
     * Must stay above every casing field: static fields initialise in source order, so a casing
     * call placed above this line would find BLOCKS still null and the class would fail to
     * initialise.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(Create_extra_casing.MODID);

    // Casing blocks, one per colour (the RGB colour has only a brass casing).
    public static final BlockEntry<Block> RED_CASING = casing("red_casing");
    /**
     * Each name is a registry path and must be unique within BLOCKS, which rejects a repeated
     * name; paths must also be lowercase, since resource locations allow no upper case.
     */
    public static final BlockEntry<Block> WHITE_CASING = casing("white_casing");
    public static final BlockEntry<Block> BLACK_CASING = casing("black_casing");
    public static final BlockEntry<Block> GRAY_CASING = casing("gray_casing");
    public static final BlockEntry<Block> LIGHT_GRAY_CASING = casing("light_gray_casing");
    public static final BlockEntry<Block> BLUE_CASING = casing("blue_casing");
    public static final BlockEntry<Block> LIGHT_BLUE_CASING = casing("light_blue_casing");
    public static final BlockEntry<Block> GREEN_CASING = casing("green_casing");
    public static final BlockEntry<Block> LIME_CASING = casing("lime_casing");
    public static final BlockEntry<Block> CYAN_CASING = casing("cyan_casing");
    public static final BlockEntry<Block> ORANGE_CASING = casing("orange_casing");
    public static final BlockEntry<Block> MAGENTA_CASING = casing("magenta_casing");
    public static final BlockEntry<Block> PINK_CASING = casing("pink_casing");
    public static final BlockEntry<Block> PURPLE_CASING = casing("purple_casing");
    public static final BlockEntry<Block> BROWN_CASING = casing("brown_casing");
    public static final BlockEntry<Block> YELLOW_CASING = casing("yellow_casing");

    /**
     * The brass set repeats the sixteen colours of the plain set in the same order, with
     * _brass_casing in place of _casing.
     */
    public static final BlockEntry<Block> RED_BRASS_CASING = casing("red_brass_casing");
    public static final BlockEntry<Block> WHITE_BRASS_CASING = casing("white_brass_casing");
    public static final BlockEntry<Block> BLACK_BRASS_CASING = casing("black_brass_casing");
    public static final BlockEntry<Block> GRAY_BRASS_CASING = casing("gray_brass_casing");
    public static final BlockEntry<Block> LIGHT_GRAY_BRASS_CASING = casing("light_gray_brass_casing");
    public static final BlockEntry<Block> BLUE_BRASS_CASING = casing("blue_brass_casing");
    public static final BlockEntry<Block> LIGHT_BLUE_BRASS_CASING = casing("light_blue_brass_casing");
    public static final BlockEntry<Block> GREEN_BRASS_CASING = casing("green_brass_casing");
    public static final BlockEntry<Block> LIME_BRASS_CASING = casing("lime_brass_casing");
    public static final BlockEntry<Block> CYAN_BRASS_CASING = casing("cyan_brass_casing");
    public static final BlockEntry<Block> ORANGE_BRASS_CASING = casing("orange_brass_casing");
    public static final BlockEntry<Block> MAGENTA_BRASS_CASING = casing("magenta_brass_casing");
    public static final BlockEntry<Block> PINK_BRASS_CASING = casing("pink_brass_casing");
    public static final BlockEntry<Block> PURPLE_BRASS_CASING = casing("purple_brass_casing");
    public static final BlockEntry<Block> BROWN_BRASS_CASING = casing("brown_brass_casing");
    public static final BlockEntry<Block> YELLOW_BRASS_CASING = casing("yellow_brass_casing");
    /**
     * The seventeenth brass block, which makes thirty-three block entries in all: sixteen plain
     * and seventeen brass.
     */
    public static final BlockEntry<Block> RGB_BRASS_CASING = casing("rgb_brass_casing");

    // Belt casing types, one plain and one brass per colour.
    public static final BeltBlockEntity.CasingType RED_BELT_CASING = new BeltBlockEntity.CasingType("RED");
    /**
     * Belt casing names are upper-case colour words such as LIGHT_GRAY, not the lowercase block
     * paths.
     */
    public static final BeltBlockEntity.CasingType WHITE_BELT_CASING = new BeltBlockEntity.CasingType("WHITE");
    public static final BeltBlockEntity.CasingType BLACK_BELT_CASING = new BeltBlockEntity.CasingType("BLACK");
    public static final BeltBlockEntity.CasingType GRAY_BELT_CASING = new BeltBlockEntity.CasingType("GRAY");
    public static final BeltBlockEntity.CasingType LIGHT_GRAY_BELT_CASING = new BeltBlockEntity.CasingType("LIGHT_GRAY");
    public static final BeltBlockEntity.CasingType BLUE_BELT_CASING = new BeltBlockEntity.CasingType("BLUE");
    public static final BeltBlockEntity.CasingType LIGHT_BLUE_BELT_CASING = new BeltBlockEntity.CasingType("LIGHT_BLUE");
    public static final BeltBlockEntity.CasingType GREEN_BELT_CASING = new BeltBlockEntity.CasingType("GREEN");
    public static final BeltBlockEntity.CasingType LIME_BELT_CASING = new BeltBlockEntity.CasingType("LIME");
    public static final BeltBlockEntity.CasingType CYAN_BELT_CASING = new BeltBlockEntity.CasingType("CYAN");
    public static final BeltBlockEntity.CasingType ORANGE_BELT_CASING = new BeltBlockEntity.CasingType("ORANGE");
    public static final BeltBlockEntity.CasingType MAGENTA_BELT_CASING = new BeltBlockEntity.CasingType("MAGENTA");
    public static final BeltBlockEntity.CasingType PINK_BELT_CASING = new BeltBlockEntity.CasingType("PINK");
    public static final BeltBlockEntity.CasingType PURPLE_BELT_CASING = new BeltBlockEntity.CasingType("PURPLE");
    public static final BeltBlockEntity.CasingType BROWN_BELT_CASING = new BeltBlockEntity.CasingType("BROWN");
    public static final BeltBlockEntity.CasingType YELLOW_BELT_CASING = new BeltBlockEntity.CasingType("YELLOW");
    /**
     * Unlike the blocks, the plain belt set includes RGB, so it has seventeen entries, the same as
     * the brass belt set.
     */
    public static final BeltBlockEntity.CasingType RGB_BELT_CASING = new BeltBlockEntity.CasingType("RGB");

    /**
     * Each brass belt name is the plain name plus _BRASS, so LIGHT_BLUE becomes LIGHT_BLUE_BRASS,
     * and the colours keep the plain set's order.
     */
    public static final BeltBlockEntity.CasingType RED_BELT_BRASS_CASING = new BeltBlockEntity.CasingType("RED_BRASS");
    public static final BeltBlockEntity.CasingType WHITE_BELT_BRASS_CASING = new BeltBlockEntity.CasingType("WHITE_BRASS");
    public static final BeltBlockEntity.CasingType BLACK_BELT_BRASS_CASING = new BeltBlockEntity.CasingType("BLACK_BRASS");
    public static final BeltBlockEntity.CasingType GRAY_BELT_BRASS_CASING = new BeltBlockEntity.CasingType("GRAY_BRASS");
    public static final BeltBlockEntity.CasingType LIGHT_GRAY_BELT_BRASS_CASING = new BeltBlockEntity.CasingType("LIGHT_GRAY_BRASS");
    public static final BeltBlockEntity.CasingType BLUE_BELT_BRASS_CASING = new BeltBlockEntity.CasingType("BLUE_BRASS");
    public static final BeltBlockEntity.CasingType LIGHT_BLUE_BELT_BRASS_CASING = new BeltBlockEntity.CasingType("LIGHT_BLUE_BRASS");
    public static final BeltBlockEntity.CasingType GREEN_BELT_BRASS_CASING = new BeltBlockEntity.CasingType("GREEN_BRASS");
    public static final BeltBlockEntity.CasingType LIME_BELT_BRASS_CASING = new BeltBlockEntity.CasingType("LIME_BRASS");
    public static final BeltBlockEntity.CasingType CYAN_BELT_BRASS_CASING = new BeltBlockEntity.CasingType("CYAN_BRASS");
    public static final BeltBlockEntity.CasingType ORANGE_BELT_BRASS_CASING = new BeltBlockEntity.CasingType("ORANGE_BRASS");
    public static final BeltBlockEntity.CasingType MAGENTA_BELT_BRASS_CASING = new BeltBlockEntity.CasingType("MAGENTA_BRASS");
    public static final BeltBlockEntity.CasingType PINK_BELT_BRASS_CASING = new BeltBlockEntity.CasingType("PINK_BRASS");
    public static final BeltBlockEntity.CasingType PURPLE_BELT_BRASS_CASING = new BeltBlockEntity.CasingType("PURPLE_BRASS");
    public static final BeltBlockEntity.CasingType BROWN_BELT_BRASS_CASING = new BeltBlockEntity.CasingType("BROWN_BRASS");
    public static final BeltBlockEntity.CasingType YELLOW_BELT_BRASS_CASING = new BeltBlockEntity.CasingType("YELLOW_BRASS");
    public static final BeltBlockEntity.CasingType RGB_BELT_BRASS_CASING = new BeltBlockEntity.CasingType("RGB_BRASS");

    /**
     * Hands the name and the Block::new factory to BLOCKS and wraps the returned deferred holder
     * in a BlockEntry. The block object is only made when the registry fills after register has
     * attached BLOCKS, so the holder is not bound before then.
     */
    private static BlockEntry<Block> casing(String name) {
        return new BlockEntry<>(BLOCKS.register(name, Block::new));
    }

    /**
     * Call this once, from the mod constructor: NeoForge's DeferredRegister refuses a second bus
     * and refuses any entry added after its registry event. That is why every casing call sits in
     * a static field initialiser, which runs before this body.
     */
    public static void register(IEventBus modBus) {
        BLOCKS.register(modBus);
    }
}
