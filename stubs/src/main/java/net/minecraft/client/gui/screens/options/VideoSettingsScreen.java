// Stand-in for Minecraft's video settings screen: the vanilla video options themselves are not
// rebuilt here.
package net.minecraft.client.gui.screens.options;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class VideoSettingsScreen extends OptionsSubScreen {
    public VideoSettingsScreen(Screen lastScreen, Minecraft minecraft, Options options) {
        super(lastScreen, options, Component.literal("Video Settings"));
    }

    @Override
    protected void addOptions() {
    }
}
