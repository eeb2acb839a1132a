/*
 * Sends styled welcome messages to a player on their first login, only if in-game messages are
 * enabled in the common config. A "hasJoinedBefore" tag on the player records that the greeting
 * was sent, so later logins skip it.
 */
package com.garlatia.mods.underground_village.neoforge.register;

import com.garlatia.mods.underground_village.Underground_village;
import com.garlatia.mods.underground_village.util.USMessageUtil;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber(modid = "underground_village")
public class USMessageHandler {
    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event){
        if (!Underground_village.CONFIG.common.ENABLE_IN_GAME_MESSAGE) {
            return;
        }
        if (event.getEntity() instanceof ServerPlayer player && !player.getTags().contains("hasJoinedBefore")) {
            // The tag is added before sending, so the player is already marked if sending throws.
            player.addTag("hasJoinedBefore");
            USMessageUtil.sendStyledMessages(player);
        }
    }
}
