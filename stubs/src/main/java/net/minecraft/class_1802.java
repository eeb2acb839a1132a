// Stand-in for Minecraft's item registry fields (Fabric intermediary names): the items the mods and
// the stand-in mobs' drops name.
package net.minecraft;

/**
 * Holds only these items, each a bare id with no registry entry or settings, unlike the game's
 * class, which holds every registered item.
 */
public final class class_1802 {
    public static final class_1792 field_8267 = new class_1792("leather_helmet");
    public static final class_1792 field_8743 = new class_1792("iron_helmet");
    public static final class_1792 field_8862 = new class_1792("golden_helmet");
    public static final class_1792 field_8805 = new class_1792("diamond_helmet");
    public static final class_1792 field_8577 = new class_1792("leather_chestplate");
    public static final class_1792 field_8523 = new class_1792("iron_chestplate");
    public static final class_1792 field_8678 = new class_1792("golden_chestplate");
    public static final class_1792 field_8058 = new class_1792("diamond_chestplate");
    public static final class_1792 field_8570 = new class_1792("leather_leggings");
    public static final class_1792 field_8396 = new class_1792("iron_leggings");
    public static final class_1792 field_8416 = new class_1792("golden_leggings");
    public static final class_1792 field_8348 = new class_1792("diamond_leggings");
    public static final class_1792 field_8370 = new class_1792("leather_boots");
    public static final class_1792 field_8660 = new class_1792("iron_boots");
    public static final class_1792 field_8753 = new class_1792("golden_boots");
    public static final class_1792 field_8285 = new class_1792("diamond_boots");
    public static final class_1792 field_8547 = new class_1792("trident");
    public static final class_1792 field_8378 = new class_1792("fishing_rod");
    public static final class_1792 field_8864 = new class_1792("nautilus_shell");
    public static final class_1792 field_8777 = new class_1792("slime_ball");
    public static final class_1792 field_8135 = new class_1792("magma_cream");
    public static final class_1792 field_8511 = new class_1792("rotten_flesh");
    public static final class_1792 field_8894 = new class_1792("blaze_rod");
    public static final class_1792 field_8276 = new class_1792("string");
    public static final class_1792 field_8054 = new class_1792("gunpowder");
    public static final class_1792 field_8662 = new class_1792("prismarine_shard");
    public static final class_1792 field_8634 = new class_1792("ender_pearl");
    public static final class_1792 field_8687 = new class_1792("emerald");
    public static final class_1792 field_8070 = new class_1792("ghast_tear");
    public static final class_1792 field_8389 = new class_1792("porkchop");
    public static final class_1792 field_8614 = new class_1792("phantom_membrane");
    public static final class_1792 field_8815 = new class_1792("shulker_shell");
    public static final class_1792 field_8606 = new class_1792("bone");
    public static final class_1792 field_8725 = new class_1792("redstone");
    public static final class_1792 field_8137 = new class_1792("nether_star");
    public static final class_1792 field_8397 = new class_1792("gold_nugget");

    private class_1802() {
    }
}
