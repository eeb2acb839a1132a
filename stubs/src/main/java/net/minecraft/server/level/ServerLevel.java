// Stand-in for Minecraft's server-side level: the server that runs it.
package net.minecraft.server.level;

import net.minecraft.core.Holder;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    /**
     * Server stays null here; Minecraft's ServerLevel always has its server.
     */
    public ServerLevel(Holder<Biome> biome) {
        this(null, biome);
    }

    public ServerLevel(MinecraftServer server, Holder<Biome> biome) {
        super(false, biome);
        this.server = server;
    }

    @Override
    public MinecraftServer getServer() {
        return server;
    }
}
