// Stand-in for Minecraft's level renderer: the frustum of the last frame; nothing is drawn.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.culling.Frustum;

public class LevelRenderer {
    private Frustum cullingFrustum;
}
