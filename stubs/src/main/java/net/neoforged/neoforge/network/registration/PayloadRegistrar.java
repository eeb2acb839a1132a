// Stand-in for NeoForge's payload registrar: keeps, by payload type, the codec and the client's
// handler of each payload sent to clients.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.ByteBuf;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    private static final Map<CustomPacketPayload.Type<?>, ToClient<?>> TO_CLIENT = new ConcurrentHashMap<>();
    private final String version;
    private boolean optional;

    public record ToClient<T extends CustomPacketPayload>(StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler) {
    }

    public PayloadRegistrar(String version) {
        this.version = version;
    }

    /** A connection may go on when the other side lacks these payloads. */
    public PayloadRegistrar optional() {
        this.optional = true;
        return this;
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler) {
        TO_CLIENT.put(type, new ToClient<>(codec, handler));
        return this;
    }

    /** Host side: the registration of a payload type sent to clients, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> ToClient<T> toClient(CustomPacketPayload.Type<T> type) {
        return (ToClient<T>) TO_CLIENT.get(type);
    }
}
