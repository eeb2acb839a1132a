// Stand-in for Minecraft's player: its game profile (the entity's id, named after it), whether the
// server asked for reduced debug info; Forge's key for persisted data.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.world.entity.LivingEntity;

public class Player extends LivingEntity {
    /** Forge's key for the part of the persistent data that is copied to the player on respawn. */
    public static final String PERSISTED_NBT_TAG = "PlayerPersisted";

    private final GameProfile gameProfile = new GameProfile(getUUID(), "Player-" + getUUID().toString().substring(0, 8));
    private boolean reducedDebugInfo;

    public GameProfile getGameProfile() {
        return gameProfile;
    }

    public boolean isReducedDebugInfo() {
        return reducedDebugInfo;
    }

    public void setReducedDebugInfo(boolean reducedDebugInfo) {
        this.reducedDebugInfo = reducedDebugInfo;
    }
}
