// Stand-in for Minecraft's source of vertex buffers per render type; nothing is drawn.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
