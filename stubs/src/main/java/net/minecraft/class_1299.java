// Stand-in for Minecraft's entity type (Fabric intermediary names): id, name and size of the types
// the mods and the example name.
package net.minecraft;

/**
 * Each constant holds an id, an English display name and a hitbox width and height; an entity
 * built with the type copies the width and height when it is constructed.
 */
public class class_1299<T extends class_1297> {
    public static final class_1299<class_3222> field_6097 = new class_1299<>("player", "Player", 0.6f, 1.8f);
    public static final class_1299<class_1621> field_6069 = new class_1299<>("slime", "Slime", 0.52f, 0.52f);
    public static final class_1299<class_1589> field_6102 = new class_1299<>("magma_cube", "Magma Cube", 0.52f, 0.52f);
    public static final class_1299<class_1551> field_6123 = new class_1299<>("drowned", "Drowned", 0.6f, 1.95f);
    public static final class_1299<class_1510> field_6116 = new class_1299<>("ender_dragon", "Ender Dragon", 16f, 8f);
    public static final class_1299<class_1685> field_6127 = new class_1299<>("trident", "Trident", 0.5f, 0.5f);
    public static final class_1299<class_1295> field_6083 = new class_1299<>("area_effect_cloud", "Area Effect Cloud", 6f, 0.5f);
    public static final class_1299<class_1303> field_6044 = new class_1299<>("experience_orb", "Experience Orb", 0.5f, 0.5f);
    public static final class_1299<class_1542> field_6052 = new class_1299<>("item", "Item", 0.25f, 0.25f);
    public static final class_1299<class_1545> field_6099 = new class_1299<>("blaze", "Blaze", 0.6f, 1.8f);
    public static final class_1299<class_1549> field_6084 = new class_1299<>("cave_spider", "Cave Spider", 0.7f, 0.5f);
    public static final class_1299<class_1548> field_6046 = new class_1299<>("creeper", "Creeper", 0.6f, 1.7f);
    public static final class_1299<class_1550> field_6086 = new class_1299<>("elder_guardian", "Elder Guardian", 2.0f, 2.0f);
    public static final class_1299<class_1560> field_6091 = new class_1299<>("enderman", "Enderman", 0.6f, 2.9f);
    public static final class_1299<class_1564> field_6090 = new class_1299<>("evoker", "Evoker", 0.6f, 1.95f);
    public static final class_1299<class_1669> field_6060 = new class_1299<>("evoker_fangs", "Evoker Fangs", 0.5f, 0.8f);
    public static final class_1299<class_1571> field_6107 = new class_1299<>("ghast", "Ghast", 4.0f, 4.0f);
    public static final class_1299<class_1577> field_6118 = new class_1299<>("guardian", "Guardian", 0.85f, 0.85f);
    public static final class_1299<class_4760> field_21973 = new class_1299<>("hoglin", "Hoglin", 1.4f, 1.4f);
    public static final class_1299<class_1576> field_6071 = new class_1299<>("husk", "Husk", 0.6f, 1.95f);
    public static final class_1299<class_1593> field_6078 = new class_1299<>("phantom", "Phantom", 0.9f, 0.5f);
    public static final class_1299<class_5419> field_25751 = new class_1299<>("piglin_brute", "Piglin Brute", 0.6f, 1.95f);
    public static final class_1299<class_1604> field_6105 = new class_1299<>("pillager", "Pillager", 0.6f, 1.95f);
    public static final class_1299<class_1584> field_6134 = new class_1299<>("ravager", "Ravager", 1.95f, 2.2f);
    public static final class_1299<class_1472> field_6115 = new class_1299<>("sheep", "Sheep", 0.9f, 1.3f);
    public static final class_1299<class_1606> field_6109 = new class_1299<>("shulker", "Shulker", 1.0f, 1.0f);
    public static final class_1299<class_1614> field_6125 = new class_1299<>("silverfish", "Silverfish", 0.4f, 0.3f);
    public static final class_1299<class_1613> field_6137 = new class_1299<>("skeleton", "Skeleton", 0.6f, 1.99f);
    public static final class_1299<class_1628> field_6079 = new class_1299<>("spider", "Spider", 1.4f, 0.9f);
    public static final class_1299<class_1627> field_6098 = new class_1299<>("stray", "Stray", 0.6f, 1.99f);
    public static final class_1299<class_1634> field_6059 = new class_1299<>("vex", "Vex", 0.4f, 0.8f);
    public static final class_1299<class_1632> field_6117 = new class_1299<>("vindicator", "Vindicator", 0.6f, 1.95f);
    public static final class_1299<class_7260> field_38095 = new class_1299<>("warden", "Warden", 0.9f, 2.9f);
    public static final class_1299<class_1640> field_6145 = new class_1299<>("witch", "Witch", 0.6f, 1.95f);
    public static final class_1299<class_1528> field_6119 = new class_1299<>("wither", "Wither", 0.9f, 3.5f);
    public static final class_1299<class_1639> field_6076 = new class_1299<>("wither_skeleton", "Wither Skeleton", 0.7f, 2.4f);
    public static final class_1299<class_5136> field_23696 = new class_1299<>("zoglin", "Zoglin", 1.4f, 1.4f);
    public static final class_1299<class_1642> field_6051 = new class_1299<>("zombie", "Zombie", 0.6f, 1.95f);
    public static final class_1299<class_1641> field_6054 = new class_1299<>("zombie_villager", "Zombie Villager", 0.6f, 1.95f);
    public static final class_1299<class_1590> field_6050 = new class_1299<>("zombified_piglin", "Zombified Piglin", 0.6f, 1.95f);
    public static final class_1299<class_1667> field_6122 = new class_1299<>("arrow", "Arrow", 0.5f, 0.5f);
    public static final class_1299<class_1686> field_6045 = new class_1299<>("potion", "Potion", 0.25f, 0.25f);
    public static final class_1299<class_1687> field_6130 = new class_1299<>("wither_skull", "Wither Skull", 0.3125f, 0.3125f);

    private final String id;
    private final String name;
    final float width;
    final float height;

    public class_1299(String id, String name, float width, float height) {
        this.id = id;
        this.name = name;
        this.width = width;
        this.height = height;
    }

    /** The type's name. */
    public class_2561 method_5897() {
        // The name here is the fixed English string given to the constructor, whereas Minecraft's
        // entity type gives a translatable component built from its description key.
        return class_2561.method_43470(name);
    }

    @Override
    public String toString() {
        return id;
    }
}
