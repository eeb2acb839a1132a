/*
 * Makes the item-entity renderer's shouldRender return false for dropped items that
 * ReggadiumCuller reports beyond the item cull distance. For every other item, and when the config
 * flags are off, the normal check runs.
 */
package com.garlatia.mods.reggadium.mixin.render;

import com.garlatia.mods.reggadium.Config;
import com.garlatia.mods.reggadium.culling.ReggadiumCuller;

import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.ItemEntityRenderer;
import net.minecraft.world.entity.item.ItemEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@SuppressWarnings("UnusedMixin")
@Mixin(ItemEntityRenderer.class)
public class ItemEntityRendererMixin {

    private static final double ITEM_CULL_DISTANCE = 32.0;
    /**
     * 32 squared is 1024, the value handed to isBeyondDistance. Items use a shorter range than the
     * 48 used for particles.
     */
    private static final double ITEM_CULL_DIST_SQ = ITEM_CULL_DISTANCE * ITEM_CULL_DISTANCE;

    /**
     * require = 0 lets the mixin load without error when no matching shouldRender is found; the
     * cull is then simply not applied.
     */
    @Inject(method = "shouldRender", at = @At("HEAD"), cancellable = true, require = 0)
    private void reggadium$cullItem(ItemEntity itemEntity, Frustum frustum, double camX, double camY, double camZ, CallbackInfoReturnable<Boolean> cir) {
        if (!Config.optimizationsEnabled || !Config.cullEntitiesEnabled) {
            return;
        }

        // The entity's current position is tested, not its bounding box.
        if (ReggadiumCuller.isBeyondDistance(itemEntity.getX(), itemEntity.getY(), itemEntity.getZ(), ITEM_CULL_DIST_SQ)) {
            cir.setReturnValue(false);
        }
    }
}
