package com.garlatia.mods.create_easy_villagers.registry;

import com.garlatia.mods.create_easy_villagers.config.CreateEasyVillagersConfig;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registers the static handlers below on the Forge event bus for this mod id.
 */
@Mod.EventBusSubscriber(modid = "create_easy_villagers")
public class CEVMessageType {
    /**
     * Colors are six hex digits with an optional leading "#". parseTextColor reads them in base 16
     * and uses white for any value it cannot parse.
     */
    public static String titleColor = "DDA0FF";
    public static String zapColor = "00FFFF";
    public static String discordColor = "5599FF";
    public static String hostingColor = "00FFAA";
    public static String disableColor = "00FF66";
    public static String githubColor = "A9A9A9";

    // Event triggered when the player joins the world
    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        // Ensure player is a server player (not client-side)
        if (event.getEntity() instanceof ServerPlayer) {
            ServerPlayer player = (ServerPlayer) event.getEntity();

            // Checked before the flag is written, so while messages are disabled the player stays
            // unmarked and gets the messages on the first login after they are re-enabled.
            if (!CreateEasyVillagersConfig.areMessagesEnabled()) {
                return;
            }


            // Persist the player's first-time join status
            CompoundTag persistentData = player.getPersistentData();
            // Forge copies data under PERSISTED_NBT_TAG to the new player on respawn, so the flag
            // survives death.
            CompoundTag igData = persistentData.m_128469_(Player.PERSISTED_NBT_TAG);

            // The key carries the mod id so it cannot clash with other mods' data in the shared
            // tag.
            if (!igData.m_128471_("create_easy_villagers_hasJoinedBefore")) {
                // Send the multi-colored messages to the player if it's their first join
                sendStyledMessages(player);

                // Mark as "hasJoinedBefore" so this message doesn't get repeated
                igData.m_128379_("create_easy_villagers_hasJoinedBefore", true);
                // Storing igData back under the key keeps the flag even if the compound read above
                // was not already held in persistentData.
                persistentData.m_128365_(Player.PERSISTED_NBT_TAG, igData);
            }
        }
    }

    private static void sendStyledMessages(ServerPlayer player) {
        // Welcome message (first message)
        Component welcomeMessage = Component.m_237113_("Hello, thank you for downloading ")
                .m_7220_(Component.m_237113_("Create: Easy Villagers")
                        .m_6270_(Style.f_131099_.m_131148_(parseTextColor(titleColor)))); // DDA0FF color

        // Empty line
        Component emptyLine = Component.m_237113_("");

        // Styled message: Changelog / Discord recommendation (hyperlink to Discord)
        Component supportAndUpdates = Component.m_237113_(" - ")
                .m_7220_(Component.m_237113_("Changelog/Discord ")
                        .m_6270_(Style.f_131099_
                                .m_131142_(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://chat.example/invite"))
                                .m_131148_(parseTextColor(discordColor))  // 5599FF color
                                .m_131162_(true)))  // Underline to indicate it's a hyperlink
                .m_7220_(Component.m_237113_(" (support, updates)"));

        // Styled message: Zap-Hosting discount (hyperlink to zap-hosting)
        Component hostingRecommendation = Component.m_237113_(" - ")
                .m_7220_(Component.m_237113_("ZAP-Hosting ")
                        .m_6270_(Style.f_131099_
                                .m_131142_(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://hosting.example/partner"))
                                .m_131148_(parseTextColor(zapColor))  // 00FFFF color
                                .m_131162_(true)))  // Underline to indicate it's a hyperlink
                .m_7220_(Component.m_237113_(" (20% off with code PARTNER-1047)"));


        // Styled message: GitHub hyperlink
        Component githubLink = Component.m_237113_(" - ")
                .m_7220_(Component.m_237113_("Issue Tracker")
                        .m_6270_(Style.f_131099_
                                .m_131142_(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://git.example/modmaker/villager-mod/issues"))
                                .m_131148_(parseTextColor(githubColor)) // A9A9A9 color
                                .m_131162_(true))) // Underline to indicate it's a hyperlink
                .m_7220_(Component.m_237113_(" (github/wiki)"));


        // Send all messages to the player
        player.m_213846_(welcomeMessage);
        // The send order is the order shown in chat. This blank line separates the welcome text
        // from the links.
        player.m_213846_(emptyLine);
        player.m_213846_(supportAndUpdates);
        player.m_213846_(hostingRecommendation);
        player.m_213846_(githubLink);
    }

    // Helper method to parse a hex color string into a TextColor object
    private static TextColor parseTextColor(String hexColor) {
        // A value that overflows int, such as "FFFFFFFF", throws NumberFormatException and falls
        // back to white.
        try {
            // Remove the "#" if it's present
            if (hexColor.startsWith("#")) {
                // For example, "#DDA0FF" becomes "DDA0FF", which parses to 0xDDA0FF (14524671).
                hexColor = hexColor.substring(1);
            }
            // Parse the hex string into an integer and then construct a TextColor
            int color = Integer.parseInt(hexColor, 16);
            return TextColor.m_131266_(color);
        } catch (NumberFormatException e) {
            // Default to white if parsing fails
            System.err.println("Invalid color format: " + hexColor);
            return TextColor.m_131266_(0xFFFFFF);
        }
    }
}
