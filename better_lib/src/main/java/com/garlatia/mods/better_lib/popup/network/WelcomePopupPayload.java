/*
 * Network message carrying only a tick delay, identified as better_lib:welcome_popup and written
 * as a single VarInt.
 */
package com.garlatia.mods.better_lib.popup.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record WelcomePopupPayload(int delayTicks) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<WelcomePopupPayload> TYPE = new CustomPacketPayload.Type<>(
            ResourceLocation.fromNamespaceAndPath("better_lib", "welcome_popup")
    );

    /**
     * STREAM_CODEC and the FriendlyByteBuf constructor with encode write the same bytes, one
     * VarInt, so either path reads what the other writes; a delay of 20 takes one byte.
     */
    public static final StreamCodec<ByteBuf, WelcomePopupPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, WelcomePopupPayload::delayTicks,
            WelcomePopupPayload::new
    );

    public WelcomePopupPayload(FriendlyByteBuf buf) {
        this(buf.readVarInt());
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeVarInt(this.delayTicks);
    }

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
