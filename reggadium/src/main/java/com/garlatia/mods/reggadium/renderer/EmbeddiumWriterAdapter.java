/*
 * Reaches Embeddium's vertex writer API only through reflection. The static initializer looks up
 * the format registry, fetches descriptions for the block and entity vertex formats, and binds
 * method handles for tryOf and push. Any failure leaves AVAILABLE false. tryOf wraps the writer
 * Embeddium returns for a consumer, and push forwards a native pointer and vertex count with the
 * matching description.
 */
package com.garlatia.mods.reggadium.renderer;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;

import org.lwjgl.system.MemoryStack;

public class EmbeddiumWriterAdapter implements NativeVertexWriter {

    /**
     * Set once by the static initializer, and true only when every lookup in it succeeded.
     */
    private static final boolean AVAILABLE;
    private static Object BLOCK_DESC;
    private static Object ENTITY_DESC;
    private static MethodHandle TRY_OF;
    private static MethodHandle PUSH;

    static {
        boolean avail = false;
        // Catching Throwable covers a missing class, missing methods and linkage errors alike. In
        // each case AVAILABLE simply stays false.
        try {
            Class<?> registryClass = Class.forName("org.embeddedt.embeddium.api.vertex.format.VertexFormatRegistry");
            Object registry = registryClass.getMethod("instance").invoke(null);
            Method getDesc = registryClass.getMethod("get", VertexFormat.class);
            BLOCK_DESC = getDesc.invoke(registry, DefaultVertexFormat.BLOCK);
            ENTITY_DESC = getDesc.invoke(registry, DefaultVertexFormat.NEW_ENTITY);

            Class<?> descClass = Class.forName("org.embeddedt.embeddium.api.vertex.format.VertexFormatDescription");
            Class<?> writerClass = Class.forName("org.embeddedt.embeddium.api.vertex.buffer.VertexBufferWriter");

            MethodHandles.Lookup lookup = MethodHandles.lookup();
            Method tryOfMethod = writerClass.getMethod("tryOf", VertexConsumer.class);
            TRY_OF = lookup.unreflect(tryOfMethod);

            Method pushMethod = writerClass.getMethod("push", MemoryStack.class, long.class, int.class, descClass);
            PUSH = lookup.unreflect(pushMethod);

            // Reached only after every lookup succeeds. BLOCK_DESC and ENTITY_DESC may already
            // hold values even when a later step failed.
            avail = true;
        } catch (Throwable ignored) {
        }
        AVAILABLE = avail;
    }

    private final Object writer;

    public EmbeddiumWriterAdapter(Object writer) {
        this.writer = writer;
    }

    public static NativeVertexWriter tryOf(VertexConsumer consumer) {
        if (!AVAILABLE || TRY_OF == null) return null;
        try {
            Object writer = TRY_OF.invoke(consumer);
            // A null writer from Embeddium yields null rather than an adapter, so
            // NativeVertexWriter.tryOf can fall through to Sodium.
            return writer == null ? null : new EmbeddiumWriterAdapter(writer);
        } catch (Throwable ignored) {
            return null;
        }
    }

    @Override
    public void push(MemoryStack stack, long ptr, int count, VertexFormat format) {
        // Returns quietly when the adapter is unusable. Exceptions from the reflective push are
        // swallowed too, so a failed push drops that vertex data with no signal to the caller.
        if (!AVAILABLE || PUSH == null || writer == null) return;
        try {
            // Any format other than BLOCK is described as the entity format
            Object desc = format == DefaultVertexFormat.BLOCK ? BLOCK_DESC : ENTITY_DESC;
            PUSH.invoke(writer, stack, ptr, count, desc);
        } catch (Throwable ignored) {
        }
    }
}
