// Stand-in for NeoForge's explosion events: Start carries the explosion about to happen.
package net.neoforged.neoforge.event.level;

import net.minecraft.world.level.Explosion;
import net.neoforged.bus.api.Event;

public abstract class ExplosionEvent extends Event {
    private final Explosion explosion;

    protected ExplosionEvent(Explosion explosion) {
        this.explosion = explosion;
    }

    public Explosion getExplosion() {
        return explosion;
    }

    public static class Start extends ExplosionEvent {
        public Start(Explosion explosion) {
            super(explosion);
        }
    }
}
