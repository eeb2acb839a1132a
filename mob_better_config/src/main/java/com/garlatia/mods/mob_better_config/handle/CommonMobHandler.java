package com.garlatia.mods.mob_better_config.handle;

import net.minecraft.class_1308;

/**
 * Marks mobs whose config has been applied. The marker is an entity tag, saved with the mob, so a
 * mob reloaded with its chunk is not multiplied again; copies made by a spawn multiplier carry
 * {@code mob_better_config_spawned} and count as initialized too.
 */
public class CommonMobHandler {
    private static final String INITIALIZED_TAG = "mob_better_config_initialized";
    private static final String SPAWN_TAG = "mob_better_config_spawned";

    public static boolean isInitialized(class_1308 mob) {
        return mob.method_5752().contains(INITIALIZED_TAG) || mob.method_5752().contains(SPAWN_TAG);
    }

    public static void markInitialized(class_1308 mob) {
        mob.method_5780(INITIALIZED_TAG);
    }
}
