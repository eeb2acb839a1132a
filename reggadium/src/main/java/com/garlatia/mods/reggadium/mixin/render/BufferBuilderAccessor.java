/*
 * Exposes a BufferBuilder's vertex format field through a generated getter, so callers can see
 * which vertex layout it writes.
 */
package com.garlatia.mods.reggadium.mixin.render;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexFormat;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(BufferBuilder.class)
public interface BufferBuilderAccessor {
    @Accessor("format")
    VertexFormat reggadium$getFormat();
}
