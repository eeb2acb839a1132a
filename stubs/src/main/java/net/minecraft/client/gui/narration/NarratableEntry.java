// Stand-in for Minecraft's narration marker of a widget; nothing is narrated here.
package net.minecraft.client.gui.narration;

public interface NarratableEntry {
}
