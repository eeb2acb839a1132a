// Stand-in for Minecraft's level: its side, its clock and the one biome it is made of; a server level
// also its server. SRG-named (m_NNNN_) members are the same members under Forge's production names.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.biome.Biome;

public class Level implements LevelAccessor, BlockAndTintGetter {
    public final boolean isClientSide;
    private final Holder<Biome> biome;
    private long gameTime;
    private long dayTime;

    protected Level(boolean isClientSide, Holder<Biome> biome) {
        this.isClientSide = isClientSide;
        this.biome = biome;
    }

    @Override
    public boolean isClientSide() {
        return isClientSide;
    }

    /** The server running this level; none for a client level. */
    public MinecraftServer getServer() {
        return null;
    }

    public MinecraftServer m_7654_() {
        return getServer();
    }

    public Holder<Biome> getBiome(BlockPos pos) {
        return biome;
    }

    public long getGameTime() {
        return gameTime;
    }

    public long getDayTime() {
        return dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    /** One game tick: the game clock and the day clock advance by one. */
    public void tickTime() {
        gameTime++;
        dayTime++;
    }
}
