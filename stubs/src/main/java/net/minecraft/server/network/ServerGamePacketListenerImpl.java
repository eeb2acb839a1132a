// Stand-in for Minecraft's server side of a player's connection: the client here takes every
// payload type registered for clients.
package net.minecraft.server.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class ServerGamePacketListenerImpl {
    public boolean hasChannel(CustomPacketPayload.Type<?> type) {
        return PayloadRegistrar.toClient(type) != null;
    }
}
