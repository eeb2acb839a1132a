// Stand-in for Minecraft's client (Fabric intermediary name): the one instance, its player and the
// screen it shows, opened at a 854x480 window at GUI scale 2.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    /** The player, once in a world. */
    public class_746 field_1724;
    final class_327 font = new class_327();
    /** The screen shown. */
    public class_437 field_1755;

    /** The instance. */
    public static class_310 method_1551() {
        return INSTANCE;
    }

    /** Set screen. */
    public void method_1507(class_437 screen) {
        this.field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, 427, 240);
        }
    }
}
