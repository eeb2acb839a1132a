/*
 * Records whether a server player has joined before by using a scoreboard tag stored on the player
 * entity, and sends the registered join messages to a player as chat lines.
 */
package com.garlatia.mods.better_lib.popup.event;

import com.garlatia.mods.better_lib.message.api.JoinMessagePlugin;
import com.garlatia.mods.better_lib.message.api.JoinMessagePlugins;
import com.garlatia.mods.better_lib.message.api.JoinMessageSet;

import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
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

    /**
     * One chat line per message set of every enabled plugin, its parts separated by a space: text
     * in its colour, links underlined, opening their url on click and showing their hover text. A
     * link with an empty url is not clickable and only shows its hover text.
     */
    public static void sendJoinMessages(ServerPlayer player) {
        for (JoinMessagePlugin plugin : JoinMessagePlugins.getEnabledPlugins()) {
            for (JoinMessageSet set : plugin.getMessageSets()) {
                MutableComponent line = Component.literal("");
                for (JoinMessageSet.Part part : set.getParts()) {
                    if (!line.getSiblings().isEmpty()) {
                        line.append(Component.literal(" "));
                    }
                    Style style = Style.EMPTY.withColor(TextColor.fromRgb(part.color()));
                    if (part.hoverText() != null) {
                        style = style.withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, Component.literal(part.hoverText())));
                    }
                    if (part.url() != null && !part.url().isEmpty()) {
                        style = style.withClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, part.url())).withUnderlined(true);
                    }
                    line.append(Component.literal(part.text()).setStyle(style));
                }
                player.sendSystemMessage(line);
            }
        }
    }
}
