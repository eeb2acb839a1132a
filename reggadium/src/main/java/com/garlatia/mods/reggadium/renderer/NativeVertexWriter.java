/*
 * Defines a sink that takes a run of vertices at a native pointer. tryOf picks an implementation
 * for a VertexConsumer: the Embeddium adapter first, then Sodium's, or null when neither library
 * is present or neither accepts the consumer. The nested Holder probes for each library's writer
 * class once, when it is first used.
 */
package com.garlatia.mods.reggadium.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import org.lwjgl.system.MemoryStack;

public interface NativeVertexWriter {
    void push(MemoryStack stack, long ptr, int count, VertexFormat format);

    static NativeVertexWriter tryOf(VertexConsumer consumer) {
        if (consumer == null) return null;

        if (Holder.EMBEDDIUM_PRESENT) {
            try {
                NativeVertexWriter w = EmbeddiumWriterAdapter.tryOf(consumer);
                // Only a non-null Embeddium result returns here. A null result falls through to
                // the Sodium attempt.
                if (w != null) return w;
            } catch (Throwable ignored) {}
        }

        if (Holder.SODIUM_PRESENT) {
            try {
                // Sodium's result is returned as is, null included, because no further fallback
                // exists.
                return SodiumWriterAdapter.tryOf(consumer);
            } catch (Throwable ignored) {
                return null;
            }
        }
        return null;
    }

    class Holder {
        static final boolean EMBEDDIUM_PRESENT;
        static final boolean SODIUM_PRESENT;

        static {
            boolean emb = false;
            try {
                Class.forName("org.embeddedt.embeddium.api.vertex.buffer.VertexBufferWriter");
                emb = true;
            } catch (Throwable ignored) {}
            EMBEDDIUM_PRESENT = emb;

            boolean sod = false;
            // The newer package name is tried first, and the older one only when it is absent.
            try {
                Class.forName("net.caffeinemc.mods.sodium.api.vertex.buffer.VertexBufferWriter");
                sod = true;
            } catch (Throwable e) {
                try {
                    Class.forName("me.jellysquid.mods.sodium.client.render.vertex.VertexBufferWriter");
                    sod = true;
                } catch (Throwable ignored) {}
            }
            SODIUM_PRESENT = sod;
        }
    }
}
