// Stand-in for Minecraft's damage type tags (Fabric intermediary names): the one the mods name.
package net.minecraft;

import java.util.Set;

public final class class_8103 {
    public static final class_6862<Object> field_42251 = new class_6862<>("minecraft:is_drowning", Set.of("drown"));

    private class_8103() {
    }
}
