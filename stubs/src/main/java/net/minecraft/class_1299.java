// Stand-in for Minecraft's entity type (Fabric intermediary names): id, name and size of the types
// the mods and the example name.
package net.minecraft;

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
        return class_2561.method_43470(name);
    }

    @Override
    public String toString() {
        return id;
    }
}
