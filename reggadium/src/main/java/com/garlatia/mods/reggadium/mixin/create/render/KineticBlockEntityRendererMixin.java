package com.garlatia.mods.reggadium.mixin.create.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.garlatia.mods.reggadium.Config;
import com.garlatia.mods.reggadium.culling.ReggadiumCuller;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.content.kinetics.base.KineticBlockEntityRenderer;

import net.createmod.catnip.animation.AnimationTickHolder;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = KineticBlockEntityRenderer.class, remap = false)
public class KineticBlockEntityRendererMixin {

    /**
     * π / 180, used to turn the degree angle into radians, e.g. 90° × 0.017453292 ≈ 1.5708.
     */
    private static final float DEG_TO_RAD = 0.017453292F;

    /**
     * Optimization: Global Kinetic Culling.
     * Skip rendering kinetic block entities that are far away or off-screen.
     */
    @Inject(method = "renderSafe(Lcom/simibubi/create/content/kinetics/base/KineticBlockEntity;FLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;II)V",
            at = @At("HEAD"),
            cancellable = true, require = 0)
    public void onRenderSafe(KineticBlockEntity be, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay, CallbackInfo ci) {
        if (!Config.optimizationsEnabled) return;
        
        if (ReggadiumCuller.isVirtualOrOnShip(be)) {
            return;
        }

        // Computed once and shared by both culling rules below.
        double distSq = ReggadiumCuller.distanceSq(be.getBlockPos());

        // 1. Distance Culling (64 blocks)
        if (Config.kineticCullingEnabled && (distSq > 4096.0 || !ReggadiumCuller.isBlockEntityVisible(be))) {
            ci.cancel();
            // Return after cancelling so the idle rule is not evaluated for an already culled
            // entity.
            return;
        }

        // 2. Static/Idle Culling
        // Optimization: Skip rendering kinetic block entities that are stopped, far away and off-screen
        if (Config.skipStationaryKineticsEnabled && be.getSpeed() == 0.0f && distSq > 256.0 && !ReggadiumCuller.isBlockEntityVisible(be)) {
            // 256.0 is 16 × 16. A stopped kinetic nearer than 16 blocks, or on screen, still
            // renders (standing still), and beyond 64 the first rule already culled it.
            ci.cancel();
        }
    }

    /**
     * Optimization: Kinetic LOD (Level of Detail).
     */
    @Inject(method = "getAngleForBe",
            at = @At("HEAD"),
            cancellable = true, require = 0)
    private static void onGetAngleForBe(KineticBlockEntity be, BlockPos pos, Direction.Axis axis, CallbackInfoReturnable<Float> cir) {
        if (!Config.optimizationsEnabled || !Config.kineticLodEnabled) return;
        
        if (ReggadiumCuller.isVirtualOrOnShip(be)) {
            return;
        }

        double distSq = ReggadiumCuller.distanceSq(pos);

        // Beyond 16 blocks the rotation time is quantized
        if (distSq > 256.0) {
            // Within 16 blocks nothing is set, so the original angle is used.
            float time = AnimationTickHolder.getRenderTime(be.getLevel());
            float speed = be.getSpeed();

            float offset = KineticBlockEntityRenderer.getRotationOffsetForPosition(be, pos, axis);

            // 10 steps per time unit beyond 32 blocks, 20 otherwise
            float quantizationFactor = distSq > 1024.0 ? 10.0f : 20.0f;

            // The cast truncates, snapping time to steps, e.g. 12.37 → 12.3 at factor 10, → 12.35
            // at factor 20.
            time = (int)(time * quantizationFactor) / quantizationFactor;

            // Java's % keeps the sign, so negative speeds give angles in (-360, 0].
            float angle = (time * speed * 0.3f + offset) % 360.0f;
            cir.setReturnValue(angle * DEG_TO_RAD);
        }
    }
}
