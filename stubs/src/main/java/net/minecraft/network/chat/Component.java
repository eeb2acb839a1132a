// Stand-in for Minecraft's chat component: text only; no rendering.
package net.minecraft.network.chat;

public interface Component {
    String getString();
}
