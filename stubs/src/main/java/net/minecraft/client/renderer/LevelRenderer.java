// Stand-in for Minecraft's level renderer: the frustum of the last frame; nothing is drawn or lit.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;

public class LevelRenderer {
    private Frustum cullingFrustum;

    /** Packed sky and block light: no light is computed here, every block is fully lit (15, 15). */
    public static int getLightColor(BlockAndTintGetter level, BlockPos pos) {
        return 15 << 20 | 15 << 4;
    }
}
