// Stand-in for Minecraft's tab-list entry of a player: its latency in milliseconds.
package net.minecraft.client.multiplayer;

public class PlayerInfo {
    private int latency;

    public int getLatency() {
        return latency;
    }

    public void setLatency(int latency) {
        this.latency = latency;
    }
}
