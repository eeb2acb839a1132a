package com.garlatia.mods.reggadium.mixin.create.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.garlatia.mods.reggadium.Config;
import com.garlatia.mods.reggadium.culling.ReggadiumCuller;
import com.simibubi.create.content.logistics.depot.DepotBlockEntity;
import com.simibubi.create.content.logistics.depot.DepotRenderer;

import net.minecraft.client.renderer.MultiBufferSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Gated by cullBlockEntitiesEnabled rather than the belt flag, so depots follow the general block
 * entity switch.
 */
@Mixin(value = DepotRenderer.class, remap = false)
public class DepotRendererMixin {

    /**
     * Optimization: Skip rendering depots that are off-screen or beyond 32 blocks.
     */
    @Inject(method = "renderSafe(Lcom/simibubi/create/content/logistics/depot/DepotBlockEntity;FLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;II)V", 
            at = @At("HEAD"), cancellable = true, require = 0)
    private void reggadium$cullDepot(DepotBlockEntity be, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay, CallbackInfo ci) {
        if (!Config.optimizationsEnabled || !Config.cullBlockEntitiesEnabled) return;
        
        if (ReggadiumCuller.isVirtualOrOnShip(be)) {
            return;
        }
        
        // 1024.0 is 32 × 32, a squared distance. The distance test runs first, so visibility is
        // only queried for depots within range.
        if (ReggadiumCuller.isBeyondDistance(be.getBlockPos(), 1024.0) || !ReggadiumCuller.isBlockEntityVisible(be)) {
            ci.cancel();
        }
    }
}
