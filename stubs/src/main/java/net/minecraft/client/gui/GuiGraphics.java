// Stand-in for Minecraft's GUI drawing context: draws nothing, but keeps each text it was asked to
// draw (with its screen position and colour) and each filled box, so a run can print a screen.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

public class GuiGraphics {
    private final int width;
    private final int height;
    private final PoseStack pose = new PoseStack();
    public final List<DrawnText> drawn = new ArrayList<>();
    public final List<int[]> filled = new ArrayList<>();

    public record DrawnText(String text, int x, int y, int color) {
    }

    public GuiGraphics(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int guiWidth() {
        return width;
    }

    public int guiHeight() {
        return height;
    }

    public PoseStack pose() {
        return pose;
    }

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        double[] min = pose.apply(minX, minY);
        double[] max = pose.apply(maxX, maxY);
        filled.add(new int[] {(int) min[0], (int) min[1], (int) max[0], (int) max[1], color});
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        double[] at = pose.apply(x, y);
        drawn.add(new DrawnText(text.getString(), (int) at[0], (int) at[1], color));
        return x + font.width(text);
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        drawString(font, text, x - font.width(text) / 2, y, color, true);
    }
}
