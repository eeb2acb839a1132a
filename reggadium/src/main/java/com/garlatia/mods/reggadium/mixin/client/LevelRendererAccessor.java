/*
 * Mixin accessor for LevelRenderer's cullingFrustum field. GameRendererMixin casts the level
 * renderer to this interface to read the field.
 */
package com.garlatia.mods.reggadium.mixin.client;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.culling.Frustum;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(LevelRenderer.class)
public interface LevelRendererAccessor {
    @Accessor("cullingFrustum")
    Frustum reggadium$getCullingFrustum();
}
