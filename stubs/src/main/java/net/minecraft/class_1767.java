// Stand-in for Minecraft's dye colours (Fabric intermediary names): the ones the mods and the example name.
package net.minecraft;

public enum class_1767 {
    field_7952, field_7966, field_7964;

    @Override
    public String toString() {
        return switch (this) {
            case field_7952 -> "white";
            case field_7966 -> "blue";
            case field_7964 -> "red";
        };
    }
}
