/*
 * Hooks the start of every GameRenderer.render call to set up per-frame state while optimizations
 * are enabled. When fast light caching is on, it first empties ReggadiumLightCache. It then hands
 * the main camera and the level renderer's culling frustum to ReggadiumCuller.beginFrame.
 */
package com.garlatia.mods.reggadium.mixin.client;

import com.garlatia.mods.reggadium.Config;
import com.garlatia.mods.reggadium.culling.ReggadiumCuller;
import com.garlatia.mods.reggadium.renderer.ReggadiumLightCache;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.culling.Frustum;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GameRenderer.class)
public class GameRendererMixin {

    @Shadow
    @Final
    private Minecraft minecraft;

    /**
     * require = 0 lets the game load even if this injection finds no target; the frame setup is
     * then skipped.
     */
    @Inject(method = "render", at = @At("HEAD"), require = 0)
    private void reggadium$beginFrame(DeltaTracker deltaTracker, boolean renderLevel, CallbackInfo ci) {
        if (!Config.optimizationsEnabled) return;

        if (Config.fastLightCacheEnabled) {
            // Cleared at frame start, so the cache only holds entries computed during the current
            // frame.
            ReggadiumLightCache.clear();
        }

        if (minecraft.gameRenderer != null && minecraft.levelRenderer != null) {
            Frustum frustum = ((LevelRendererAccessor) minecraft.levelRenderer).reggadium$getCullingFrustum();
            ReggadiumCuller.beginFrame(minecraft.gameRenderer.getMainCamera(), frustum);
        }
    }
}
