package com.garlatia.mods.reggadium.mixin.create.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.garlatia.mods.reggadium.Config;
import com.garlatia.mods.reggadium.culling.ReggadiumCuller;
import com.simibubi.create.content.kinetics.belt.BeltBlockEntity;
import com.simibubi.create.content.kinetics.belt.BeltRenderer;

import net.minecraft.client.renderer.MultiBufferSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * remap = false because the targets are Create method names, which are not run through Minecraft
 * name remapping.
 */
@Mixin(value = BeltRenderer.class, remap = false)
public class BeltRendererMixin {

    /**
     * Optimization: Belt block entity rendering.
     * We check visibility early to prevent off-screen rendering of long belts.
     */
    @Inject(method = "shouldRenderOffScreen(Lcom/simibubi/create/content/kinetics/belt/BeltBlockEntity;)Z", at = @At("HEAD"), cancellable = true, require = 0)
    public void onShouldRenderOffScreen(BeltBlockEntity be, CallbackInfoReturnable<Boolean> cir) {
        if (!Config.optimizationsEnabled || !Config.cullBeltsEnabled) return;
        
        // Virtual or on-ship belts are never culled here; the original logic decides.
        if (ReggadiumCuller.isVirtualOrOnShip(be)) {
            return;
        }

        // Same 48-block distance culling as the belt render itself
        if (!ReggadiumCuller.isBlockEntityVisible(be) || ReggadiumCuller.isBeyondDistance(be.getBlockPos(), 2304.0)) {
            // Only a culled belt is forced to false; otherwise the original answer is kept. 2304.0
            // is 48 × 48, a squared distance.
            cir.setReturnValue(false);
        }
    }

    /**
     * Optimization: Belt block entity rendering.
     * Skips the whole belt render when it is beyond 48 blocks or not visible.
     */
    @Inject(method = "renderSafe(Lcom/simibubi/create/content/kinetics/belt/BeltBlockEntity;FLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;II)V", at = @At("HEAD"), cancellable = true, require = 0)
    public void onRenderSafe(BeltBlockEntity be, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay, CallbackInfo ci) {
        if (!Config.optimizationsEnabled || !Config.cullBeltsEnabled) return;
        
        if (ReggadiumCuller.isVirtualOrOnShip(be)) {
            return;
        }

        double distSq = ReggadiumCuller.distanceSq(be.getBlockPos());
        // The squared distance is compared first, so a far belt never pays for the visibility
        // query.
        if (distSq > 2304.0 || !ReggadiumCuller.isBlockEntityVisible(be)) {
            ci.cancel();
        }
    }

    /**
     * Optimization: Belt item rendering.
     * Items on belts are skipped at a shorter range (24 blocks) than the belt itself.
     */
    @Inject(method = "renderItems", at = @At("HEAD"), cancellable = true, require = 0)
    public void onRenderItems(BeltBlockEntity be, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay, CallbackInfo ci) {
        if (!Config.optimizationsEnabled || !Config.cullBeltsEnabled) return;
        
        if (ReggadiumCuller.isVirtualOrOnShip(be)) {
            return;
        }

        // 576.0 is 24 × 24. It is smaller than the belt's 2304.0, so items drop out before the
        // belt itself does.
        if (ReggadiumCuller.isBeyondDistance(be.getBlockPos(), 576.0) || !ReggadiumCuller.isBlockEntityVisible(be)) {
            ci.cancel();
        }
    }
}
