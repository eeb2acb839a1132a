/*
 * Builds five chat lines for one player and sends them as separate system messages. The first is a
 * welcome line with the mod's name in colour and the second is blank. Each of the other three is a
 * dash, then an underlined coloured piece that opens a web page on click, then a plain note. The
 * components are built fresh on each call, and nothing is kept or shared between calls.
 */
package com.garlatia.mods.underground_village.util;

import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.server.level.ServerPlayer;

public final class USMessageUtil {
    /**
     * Style is immutable, so each withColor, withClickEvent and withUnderlined call returns a new
     * Style and the shared Style.EMPTY is never changed. The link style is set only on the
     * appended child. The leading dash and the trailing note are siblings of that child, not
     * children of it, so they keep the default chat style.
     */
    public static void sendStyledMessages(ServerPlayer player) {
        // Welcome message (first message)
        Component welcomeMessage = Component.literal("Hello, thank you for downloading ")
                .append(Component.literal("Underground Village")
                        .setStyle(Style.EMPTY.withColor(TextColor.fromRgb(0xDDA0FF))));

        // Empty line
        Component emptyLine = Component.literal("");

        // Changelog / Discord (hyperlink, underlined)
        Component supportAndUpdates = Component.literal(" - ")
                .append(Component.literal("Changelog/Discord ")
                        .setStyle(Style.EMPTY
                                .withClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://chat.example/invite"))
                                .withColor(TextColor.fromRgb(0x5599FF))
                                .withUnderlined(true)))
                .append(Component.literal(" (support, updates)"));

        // Hosting discount (hyperlink, underlined)
        Component hostingRecommendation = Component.literal(" - ")
                .append(Component.literal("ZAP-Hosting ")
                        .setStyle(Style.EMPTY
                                .withClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://hosting.example/partner"))
                                .withColor(TextColor.fromRgb(0x00FFFF))
                                .withUnderlined(true)))
                .append(Component.literal(" (20% off with code PARTNER-1047)"));

        // Issue tracker (hyperlink, underlined)
        Component githubLink = Component.literal(" - ")
                .append(Component.literal("Issue Tracker")
                        .setStyle(Style.EMPTY
                                .withClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://git.example/modmaker/underground-village/issues"))
                                .withColor(TextColor.fromRgb(0xA9A9A9))
                                .withUnderlined(true)))
                .append(Component.literal(" (github/wiki)"));

        // The send order is the order shown in chat.
        player.sendSystemMessage(welcomeMessage);
        player.sendSystemMessage(emptyLine);
        // Each link line goes out as its own message, so each one starts on a fresh chat line and
        // clicking it opens only its own page.
        player.sendSystemMessage(supportAndUpdates);
        player.sendSystemMessage(hostingRecommendation);
        player.sendSystemMessage(githubLink);
    }
}
