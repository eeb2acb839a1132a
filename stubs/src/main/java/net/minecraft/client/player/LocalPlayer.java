// Stand-in for Minecraft's client-side player: its permission level (0 unless the host sets it).
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public int permissionLevel;

    public boolean hasPermissions(int level) {
        return permissionLevel >= level;
    }
}
