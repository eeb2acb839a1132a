/*
 * Reaches Sodium's vertex writer through reflected method handles, trying the newer API package
 * and then the older one. The static initializer binds tryOf and push and sets AVAILABLE only when
 * both bind. tryOf wraps the writer Sodium returns for a consumer. push forwards the native
 * pointer, vertex count and the VertexFormat itself, with no description lookup as Embeddium
 * needs.
 */
package com.garlatia.mods.reggadium.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;

import org.lwjgl.system.MemoryStack;

public class SodiumWriterAdapter implements NativeVertexWriter {

    private static final boolean AVAILABLE;
    private static MethodHandle TRY_OF;
    private static MethodHandle PUSH;

    static {
        boolean avail = false;
        try {
            Class<?> writerClass = null;
            try {
                writerClass = Class.forName("net.caffeinemc.mods.sodium.api.vertex.buffer.VertexBufferWriter");
            } catch (ClassNotFoundException e) {
                try {
                    writerClass = Class.forName("me.jellysquid.mods.sodium.client.render.vertex.VertexBufferWriter");
                } catch (ClassNotFoundException ignored) {}
            }

            // When neither class exists, AVAILABLE stays false without any exception.
            if (writerClass != null) {
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                Method tryOfMethod = writerClass.getMethod("tryOf", VertexConsumer.class);
                TRY_OF = lookup.unreflect(tryOfMethod);

                Method pushMethod = writerClass.getMethod("push", MemoryStack.class, long.class, int.class, VertexFormat.class);
                PUSH = lookup.unreflect(pushMethod);
                avail = true;
            }
        } catch (Throwable ignored) {
        }
        AVAILABLE = avail;
    }

    private final Object writer;

    public SodiumWriterAdapter(Object writer) {
        this.writer = writer;
    }

    public static NativeVertexWriter tryOf(VertexConsumer consumer) {
        if (!AVAILABLE || TRY_OF == null) return null;
        try {
            Object writer = TRY_OF.invoke(consumer);
            // A null writer from Sodium becomes a null result instead of an adapter.
            return writer == null ? null : new SodiumWriterAdapter(writer);
        } catch (Throwable ignored) {
            return null;
        }
    }

    @Override
    public void push(MemoryStack stack, long ptr, int count, VertexFormat format) {
        // AVAILABLE is not checked here. PUSH is non-null only when the initializer got as far as
        // setting AVAILABLE to true, so the null check covers that case.
        if (PUSH == null || writer == null) return;
        try {
            // Any error thrown during the reflective call is swallowed, so a failed push loses its
            // vertices silently.
            PUSH.invoke(writer, stack, ptr, count, format);
        } catch (Throwable ignored) {
        }
    }
}
