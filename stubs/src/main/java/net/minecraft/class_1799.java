// Stand-in for Minecraft's item stack (Fabric intermediary names): an item and a count.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(new class_1792("air"), 0);
    private final class_1792 item;
    private int count;

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * Unlike the game, a stack of an air item with a positive count is not empty here; only this
     * constant or a count of zero or less is.
     */
    public boolean method_7960() {
        return this == field_8037 || count <= 0;
    }

    public class_1792 method_7909() {
        return item;
    }

    public int method_7947() {
        return count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
