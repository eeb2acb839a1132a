// Stand-in for Minecraft's server-side player: keeps the chat lines it was sent, its server and
// its connection.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final List<Component> received = new ArrayList<>();
    public MinecraftServer server;
    public ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl();

    public void sendSystemMessage(Component message) {
        received.add(message);
    }

    public MinecraftServer getServer() {
        return server;
    }

    public void m_213846_(Component message) {
        sendSystemMessage(message);
    }
}
