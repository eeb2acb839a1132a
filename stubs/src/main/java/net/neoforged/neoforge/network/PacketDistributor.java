// Stand-in for NeoForge's packet sender: a payload for a player is written through its registered
// codec into a netty buffer, read back, and handed to the client's handler in this process, as on
// the client (FMLEnvironment.dist is CLIENT while it runs; its main-thread work runs at once), unless
// the player is a LAN guest of an integrated server, whose client is another game. Each payload sent
// is kept as "<id> (<n> bytes)".
package net.neoforged.neoforge.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
    public static final List<String> SENT = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void sendToPlayer(ServerPlayer player, T payload) {
        PayloadRegistrar.ToClient<T> registration = PayloadRegistrar.toClient((CustomPacketPayload.Type<T>) payload.type());
        if (registration == null) {
            throw new IllegalStateException("Payload " + payload.type().id() + " is not registered");
        }
        ByteBuf buffer = Unpooled.buffer();
        registration.codec().encode(buffer, payload);
        SENT.add(payload.type().id() + " (" + buffer.readableBytes() + (buffer.readableBytes() == 1 ? " byte)" : " bytes)"));
        T received = registration.codec().decode(buffer);
        if (player.server != null && player.server.m_129792_() && !player.server.isSingleplayerOwner(player.getGameProfile())) {
            return;
        }
        Dist server = FMLEnvironment.dist;
        FMLEnvironment.dist = Dist.CLIENT;
        try {
            registration.handler().handle(received, work -> {
                work.run();
                return CompletableFuture.completedFuture(null);
            });
        } finally {
            FMLEnvironment.dist = server;
        }
    }
}
