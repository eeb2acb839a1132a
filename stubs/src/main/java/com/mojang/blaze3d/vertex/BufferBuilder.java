// Stand-in for Mojang's vertex buffer builder: its vertex layout; nothing is drawn.
package com.mojang.blaze3d.vertex;

public class BufferBuilder implements VertexConsumer {
    private final VertexFormat format;

    public BufferBuilder(VertexFormat format) {
        this.format = format;
    }
}
