// Stand-in for Fabric API's living entity events: ALLOW_DAMAGE (any callback may cancel the damage),
// AFTER_DAMAGE (once the damage is dealt; its entity is typed as Entity here, as a mod tests it with a
// pattern, which Java 17 refuses on the same type) and AFTER_DEATH (after the entity's loot and experience have dropped).
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;

public final class ServerLivingEntityEvents {
    public static final Event<AllowDamage> ALLOW_DAMAGE = new Event<>(callbacks -> (entity, source, amount) -> {
        for (AllowDamage callback : callbacks) {
            if (!callback.allowDamage(entity, source, amount)) {
                return false;
            }
        }
        return true;
    });
    public static final Event<AfterDamage> AFTER_DAMAGE = new Event<>(callbacks -> (entity, source, baseDamageTaken, damageTaken, blocked) ->
            callbacks.forEach(c -> c.afterDamage(entity, source, baseDamageTaken, damageTaken, blocked)));
    public static final Event<AfterDeath> AFTER_DEATH = new Event<>(callbacks -> (entity, source) -> callbacks.forEach(c -> c.afterDeath(entity, source)));

    private ServerLivingEntityEvents() {
    }

    @FunctionalInterface
    public interface AllowDamage {
        boolean allowDamage(class_1309 entity, class_1282 source, float amount);
    }

    @FunctionalInterface
    public interface AfterDamage {
        void afterDamage(class_1297 entity, class_1282 source, float baseDamageTaken, float damageTaken, boolean blocked);
    }

    @FunctionalInterface
    public interface AfterDeath {
        void afterDeath(class_1309 entity, class_1282 damageSource);
    }
}
