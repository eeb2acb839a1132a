/*
 * Builds the join message for this mod and registers it with the shared message library. A caller
 * invokes register() once to hand a new instance to JoinMessagePlugins. The instance reports its
 * mod id, reports itself as always enabled, and supplies one message set made of text and links.
 */
package com.garlatia.mods.orevision.api;

import com.garlatia.mods.better_lib.message.api.JoinMessagePlugin;
import com.garlatia.mods.better_lib.message.api.JoinMessagePlugins;
import com.garlatia.mods.better_lib.message.api.JoinMessageSet;

import java.util.List;

public class MessagePlugin implements JoinMessagePlugin {

    @Override
    public String getModId() {
        return "orevision";
    }

    @Override
    public boolean enabled() {
        // Fixed at true, so this plugin never switches itself off.
        return true;
    }

    @Override
    public List<JoinMessageSet> getMessageSets() {
        // One immutable list with a single set: a text line followed by four labelled links, each
        // with its own color and hover text.
        return List.of(new JoinMessageSet()
                .addText("Ore Vision is enabled! Press I to open the GUI and customize ore highlights, or press O to toggle ore vision on/off.", 0xFFFFFF)
                .addLink("(Discord)", "https://chat.example/invite", 0x5865F2, "Get help, updates, and report issues")
                .addLink("(Support)", "https://hosting.example/partner", 0x00FFFF, "Support development • 20% off with code PARTNER-0000")
                .addLink("(Issues)", "https://code.example/orevision/issues", 0xA9A9A9, "Report bugs or suggest features")
                .addLink("(Config)", "", 0xF7C742, "This message appears once and can be disabled in the config"));
    }

    public static void register() {
        // Each call registers a fresh instance, so it should run only once.
        JoinMessagePlugins.register(new MessagePlugin());
    }

}
