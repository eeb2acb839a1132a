// Stand-in for Minecraft's draw context (Fabric intermediary name): draws nothing, but keeps each
// text it was asked to draw centred (text, centre x, y, colour), so a run can print a screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> drawn = new ArrayList<>();

    /** Fills a box. */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
    }

    /** Fills a box with a vertical gradient. */
    public void method_25296(int x1, int y1, int x2, int y2, int colorTop, int colorBottom) {
    }

    /** Draws a text centred on x. */
    public void method_25300(class_327 font, String text, int centerX, int y, int color) {
        drawn.add(text);
    }
}
