// Stand-in for Minecraft's client connection: the tab-list entries of the players online.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ClientPacketListener {
    private final Map<UUID, PlayerInfo> playerInfoMap = new HashMap<>();

    public PlayerInfo getPlayerInfo(UUID uuid) {
        return playerInfoMap.get(uuid);
    }

    public Map<UUID, PlayerInfo> getPlayerInfoMap() {
        return playerInfoMap;
    }
}
