// Stand-in for Create's belt renderer: nothing is drawn.
package com.simibubi.create.content.kinetics.belt;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;

public class BeltRenderer implements BlockEntityRenderer<BeltBlockEntity> {
    public boolean shouldRenderOffScreen(BeltBlockEntity be) {
        return true;
    }

    /**
     * Create also draws the belt; here it only calls empty renderItems.
     */
    protected void renderSafe(BeltBlockEntity be, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay) {
        renderItems(be, partialTicks, ms, buffer, light, overlay);
    }

    protected void renderItems(BeltBlockEntity be, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay) {
    }
}
