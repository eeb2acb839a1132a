// Stand-in for Minecraft's one-quad particle; nothing is drawn.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;

public abstract class SingleQuadParticle extends Particle {
    protected SingleQuadParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }

    /**
     * Empty here; the game draws a camera-facing quad.
     */
    public void render(VertexConsumer buffer, Camera camera, float partialTicks) {
    }
}
