// Stand-in for Minecraft's entity navigation (Fabric intermediary names): its mob; no path finding.
package net.minecraft;

public class class_1408 {
    protected final class_1308 field_6684;

    public class_1408(class_1308 mob, class_1937 world) {
        this.field_6684 = mob;
    }
}
