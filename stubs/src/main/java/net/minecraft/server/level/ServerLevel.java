// Stand-in for Minecraft's server-side level.
package net.minecraft.server.level;

import net.minecraft.core.Holder;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;

public class ServerLevel extends Level {
    public ServerLevel(Holder<Biome> biome) {
        super(false, biome);
    }
}
