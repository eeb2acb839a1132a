// Stand-in for Create's renderer of rotating parts: the angle a part is drawn at; nothing is drawn.
package com.simibubi.create.content.kinetics.base;

import com.mojang.blaze3d.vertex.PoseStack;
import net.createmod.catnip.animation.AnimationTickHolder;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class KineticBlockEntityRenderer<T extends KineticBlockEntity> implements BlockEntityRenderer<T> {
    protected void renderSafe(T be, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay) {
    }

    /** In radians: render time times speed (0.3 degrees per tick and rpm), plus the part's offset. */
    public static float getAngleForBe(KineticBlockEntity be, BlockPos pos, Direction.Axis axis) {
        float time = AnimationTickHolder.getRenderTime(be.getLevel());
        float angle = (time * be.getSpeed() * 0.3f + getRotationOffsetForPosition(be, pos, axis)) % 360.0f;
        return (float) Math.toRadians(angle);
    }

    /** Every other block along a line is turned half a tooth, so neighbouring gears mesh. */
    public static float getRotationOffsetForPosition(KineticBlockEntity be, BlockPos pos, Direction.Axis axis) {
        return ((pos.getX() + pos.getY() + pos.getZ()) & 1) == 0 ? 0 : 22.5f;
    }
}
