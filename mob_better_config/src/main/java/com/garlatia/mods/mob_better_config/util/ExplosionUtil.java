/*
 * Scales the radius of a starting explosion whose indirect source is the given entity, writing the
 * new radius into Explosion's radius field through reflection; errors are logged as warnings.
 */
package com.garlatia.mods.mob_better_config.util;

import com.garlatia.mods.mob_better_config.Constants;

import java.lang.reflect.Field;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Explosion;
import net.neoforged.neoforge.event.level.ExplosionEvent;

public class ExplosionUtil {

    public static void applyExplosionMultiplier(
            ExplosionEvent.Start event,
            Entity sourceEntity,
            double radiusMultiplier
    ) {
        // A multiplier of 1 changes nothing; zero or negative values are ignored.
        if (radiusMultiplier == 1.0 || radiusMultiplier <= 0.0) {
            return;
        }

        Explosion explosion = event.getExplosion();

        // Reference comparison, so only this exact entity instance matches.
        if (explosion.getIndirectSourceEntity() != sourceEntity) {
            return;
        }

        try {
            Field radiusField =
                    Explosion.class.getDeclaredField("radius");
            radiusField.setAccessible(true);

            float currentRadius =
                    (float) radiusField.get(explosion);

            // Computed in double, then narrowed, e.g. 3.0 × 1.5 gives 4.5.
            float newRadius =
                    (float) (currentRadius * radiusMultiplier);

            radiusField.set(explosion, newRadius);

        } catch (Exception e) {
            Constants.LOG.warn("Could not scale the explosion radius", e);
        }
    }
}
