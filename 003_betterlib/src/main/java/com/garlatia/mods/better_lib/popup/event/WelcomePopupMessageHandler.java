/*
 * Records whether a server player has joined before by using a scoreboard tag stored on the player
 * entity.
 */
package com.garlatia.mods.better_lib.popup.event;

import net.minecraft.server.level.ServerPlayer;

public class WelcomePopupMessageHandler {
    public static final String JOIN_TAG = "better_lib_has_joined";

    public static boolean isFirstJoin(ServerPlayer player) {
        // True until markPlayerAsJoined has added the tag.
        return !player.getTags().contains(JOIN_TAG);
    }

    public static void markPlayerAsJoined(ServerPlayer player) {
        player.addTag(JOIN_TAG);
    }
}
