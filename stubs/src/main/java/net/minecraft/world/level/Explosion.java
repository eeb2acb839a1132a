// Stand-in for Minecraft's explosion (Mojang names): the entity behind it and its radius.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;

public class Explosion {
    private final Entity source;
    private float radius;

    public Explosion(Entity source, float radius) {
        this.source = source;
        this.radius = radius;
    }

    public Entity getIndirectSourceEntity() {
        return source;
    }
}
