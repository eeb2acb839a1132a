// Stand-in for Minecraft's damage sources (Fabric intermediary names): plain sources with no entity.
package net.minecraft;

public class class_8109 {
    /** Generic damage. */
    public class_1282 method_48830() {
        return new class_1282("generic", null, null);
    }

    /** Magic damage. */
    public class_1282 method_48831() {
        return new class_1282("magic", null, null);
    }
}
