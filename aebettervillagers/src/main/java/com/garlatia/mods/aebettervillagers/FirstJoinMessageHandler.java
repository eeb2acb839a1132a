/*
 * Sends a welcome message to a player at login when isSinglePlayer is false and the player lacks
 * the "joined_before" marker, which m_19880_ reads and m_20049_ adds.
 */
package com.garlatia.mods.aebettervillagers;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class FirstJoinMessageHandler {

    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        // Login entities other than ServerPlayer get no message.
        if (event.getEntity() instanceof ServerPlayer) {
            ServerPlayer player = (ServerPlayer) event.getEntity();

            // Check if this is a multiplayer server (not singleplayer world)
            if (!isSinglePlayer(player.m_9236_()) && !player.m_19880_().contains("joined_before")) {
                // The marker is added before the message, so later logins fail the check while it
                // stays set.
                player.m_20049_("joined_before"); // Mark that the player has joined before
                player.m_213846_(Component.m_237113_("Welcome to the server! This is your first time joining."));
            }
        }
    }

    private static boolean isSinglePlayer(Level level) {
        // A null m_7654_ result gives false, so the greeting can still be sent.
        return level.m_7654_() != null && level.m_7654_().m_129792_();

    }



}
