/*
 * Hooks the welcome popup into NeoForge events. Commands are registered on both the server and
 * client dispatchers, and every client tick is forwarded to the popup manager. A player's first
 * login sends the registered join messages to the player's chat and triggers the popup. For the
 * player who owns a client's integrated server the popup is requested directly; any other player
 * (on a dedicated server or a LAN guest) is sent it as a network payload.
 */
package com.garlatia.mods.better_lib.popup;

import com.garlatia.mods.better_lib.popup.command.WelcomePopupCommands;
import com.garlatia.mods.better_lib.popup.event.WelcomePopupMessageHandler;
import com.garlatia.mods.better_lib.popup.manager.WelcomePopupManager;
import com.garlatia.mods.better_lib.popup.network.WelcomePopupPayload;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;

public class WelcomePopupNeoForge {

    /**
     * Has no dist value, so these handlers are subscribed on dedicated servers as well as on
     * clients.
     */
    @EventBusSubscriber(modid = "better_lib")
    public static class CommonEvents {

        @SubscribeEvent
        public static void onRegisterCommands(RegisterCommandsEvent event) {
            WelcomePopupCommands.register(event.getDispatcher());
        }

        @SubscribeEvent
        public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
            if (event.getEntity() instanceof ServerPlayer serverPlayer) {
                if (WelcomePopupMessageHandler.isFirstJoin(serverPlayer)) {
                    // Marking happens before either branch, so it still happens when the payload
                    // below is not sent.
                    WelcomePopupMessageHandler.markPlayerAsJoined(serverPlayer);
                    WelcomePopupMessageHandler.sendJoinMessages(serverPlayer);
                    // A client distribution means the server is running inside the client process,
                    // so for the player who owns it the manager is called directly and no network
                    // message is used; a LAN guest gets the payload like a dedicated server's player.
                    if (FMLEnvironment.dist.isClient() && serverPlayer.getServer().isSingleplayerOwner(serverPlayer.getGameProfile())) {
                        WelcomePopupManager.triggerPopup(20);
                    } else {
                        // Sends only when the connection exists and reports the payload's channel,
                        // so a client without the matching payload gets nothing.
                        if (serverPlayer.connection != null && serverPlayer.connection.hasChannel(WelcomePopupPayload.TYPE)) {
                            PacketDistributor.sendToPlayer(serverPlayer, new WelcomePopupPayload(20));
                        }
                    }
                }
            }
        }
    }

    @EventBusSubscriber(modid = "better_lib", value = Dist.CLIENT)
    public static class ClientEvents {

        @SubscribeEvent
        public static void onRegisterClientCommands(RegisterClientCommandsEvent event) {
            WelcomePopupCommands.register(event.getDispatcher());
        }

        @SubscribeEvent
        public static void onClientTick(ClientTickEvent.Post event) {
            WelcomePopupManager.onClientTick();
        }
    }
}
