// Stand-in for Minecraft's screen (Fabric intermediary names): its title, and the client, size and
// font it gets when opened. Closing returns to no screen; no rendering. It is the Mojang-named
// Screen under another name, so Fabric code written with either name takes it.
package net.minecraft;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public abstract class class_437 extends Screen {
    protected final class_2561 field_22785;
    /** The client. */
    protected class_310 field_22787;
    /** Width. */
    public int field_22789;
    /** Height. */
    public int field_22790;
    /** Font. */
    protected class_327 field_22793;

    protected class_437(class_2561 title) {
        super(Component.literal(title.getString()));
        this.field_22785 = title;
    }

    /** The screen's title. */
    public class_2561 method_25440() {
        return field_22785;
    }

    /** Opens the screen at a size. */
    public final void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22789 = width;
        this.field_22790 = height;
        this.field_22793 = client.font;
    }

    /** Close. */
    public void method_25419() {
        field_22787.method_1507(null);
    }

    /** Whether Escape closes it. */
    public boolean method_25422() {
        return true;
    }

    /** Render. */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }

    /** Mouse click; a screen with no widgets takes none. */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }
}
