// Stand-in for Minecraft's player: whether the server asked for reduced debug info; Forge's key for
// persisted data.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;

public class Player extends LivingEntity {
    /** Forge's key for the part of the persistent data that is copied to the player on respawn. */
    public static final String PERSISTED_NBT_TAG = "PlayerPersisted";

    private boolean reducedDebugInfo;

    public boolean isReducedDebugInfo() {
        return reducedDebugInfo;
    }

    public void setReducedDebugInfo(boolean reducedDebugInfo) {
        this.reducedDebugInfo = reducedDebugInfo;
    }
}
