/*
 * After VideoSettingsScreen builds its option list, adds a top-right button that opens
 * ReggadiumOptionsScreen with this screen as its parent. Screens whose runtime class name mentions
 * Embeddium or Sodium get no button.
 */
package com.garlatia.mods.reggadium.mixin.client;

import com.garlatia.mods.reggadium.gui.ReggadiumOptionsScreen;

import net.minecraft.client.Options;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.OptionsSubScreen;
import net.minecraft.client.gui.screens.options.VideoSettingsScreen;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(VideoSettingsScreen.class)
public abstract class VideoSettingsScreenMixin extends OptionsSubScreen {

    /**
     * Exists only so the mixin compiles against OptionsSubScreen; Mixin does not merge this
     * constructor into the target.
     */
    protected VideoSettingsScreenMixin(Screen lastScreen, Options options, Component title) {
        super(lastScreen, options, title);
    }

    @Inject(method = "addOptions", at = @At("RETURN"))
    private void reggadium$addVideoSettingsButton(CallbackInfo ci) {
        // At runtime this is the real screen object, so subclasses report their own class name
        // here.
        String className = this.getClass().getName();
        if (!className.contains("Embeddium") && !className.contains("Sodium")) {
            this.addRenderableWidget(Button.builder(Component.translatable("reggadium.options.button"), btn -> {
                if (this.minecraft != null) {
                    this.minecraft.setScreen(new ReggadiumOptionsScreen(this));
                }
            }).bounds(this.width - 106, 6, 100, 20).build());
        }
    }
}
