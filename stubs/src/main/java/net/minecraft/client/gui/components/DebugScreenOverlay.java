// Stand-in for Minecraft's F3 debug screen: whether it is shown.
package net.minecraft.client.gui.components;

public class DebugScreenOverlay {
    private boolean renderDebug;

    public boolean showDebugScreen() {
        return renderDebug;
    }

    public void toggleOverlay() {
        renderDebug = !renderDebug;
    }
}
