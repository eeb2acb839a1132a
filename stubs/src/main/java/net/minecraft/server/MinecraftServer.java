// Stand-in for Minecraft's server: its world folder, data fixer, advancements and player list, and
// whether it is a dedicated server or the integrated server of a single-player world (also when
// opened to LAN), with the profile of the player who owns it. SRG-named (m_NNNN_) members are the
// same members under Forge's production names; Fabric intermediary-named (method_NNNN) members hold
// its worlds and tick them, then fire END_SERVER_TICK.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import com.mojang.datafixers.DataFixer;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3218;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.storage.LevelResource;

public class MinecraftServer {
    private final Path worldFolder;
    private final DataFixer fixerUpper = new DataFixer() {
    };
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final PlayerList playerList = new PlayerList(this);
    private final boolean singleplayer;
    private final List<class_3218> worlds = new ArrayList<>();
    private GameProfile singleplayerProfile;

    public MinecraftServer(Path worldFolder) {
        this(worldFolder, false);
    }

    public MinecraftServer(Path worldFolder, boolean singleplayer) {
        this.worldFolder = worldFolder;
        this.singleplayer = singleplayer;
    }

    public boolean m_129792_() {
        return singleplayer;
    }

    public void setSingleplayerProfile(GameProfile profile) {
        this.singleplayerProfile = profile;
    }

    /** Whether the player of that profile owns this integrated server (by name, as the game compares). */
    public boolean isSingleplayerOwner(GameProfile profile) {
        return singleplayerProfile != null && profile.getName().equalsIgnoreCase(singleplayerProfile.getName());
    }

    public Path getWorldPath(LevelResource resource) {
        return worldFolder.resolve(resource.getId());
    }

    public DataFixer getFixerUpper() {
        return fixerUpper;
    }

    public ServerAdvancementManager getAdvancements() {
        return advancements;
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    /** The server's worlds. */
    public Iterable<class_3218> method_3738() {
        return worlds;
    }

    public void addWorld(class_3218 world) {
        worlds.add(world);
    }

    /** One server tick. */
    public void method_3748() {
        worlds.forEach(class_3218::method_18765);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
