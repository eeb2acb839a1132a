// Stand-in for Create's depot renderer: nothing is drawn.
package com.simibubi.create.content.logistics.depot;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;

public class DepotRenderer implements BlockEntityRenderer<DepotBlockEntity> {
    /**
     * Empty; Create's draws the depot's items.
     */
    protected void renderSafe(DepotBlockEntity be, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay) {
    }
}
