/*
 * Mixes into Sodium's options screen so Reggadium's pages are added once its constructor finishes.
 * @Pseudo lets the mixin be declared against a class that may not be present. The injected method
 * hands the shadowed page list to ReggadiumSodiumCompat.registerPages.
 */
package com.garlatia.mods.reggadium.fabric.mixin;

import com.garlatia.mods.reggadium.fabric.compat.ReggadiumSodiumCompat;

import java.util.List;

import me.jellysquid.mods.sodium.client.gui.options.OptionPage;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "me/jellysquid/mods/sodium/client/gui/SodiumOptionsGUI", remap = false)
public abstract class SodiumOptionsGUIMixin extends class_437 {

    @Shadow(remap = false)
    private List<OptionPage> pages;

    /**
     * Present only because the mixin extends class_437. Mixin constructors are not merged into the
     * target.
     */
    protected SodiumOptionsGUIMixin(class_2561 title) {
        super(title);
    }

    /**
     * At RETURN the constructor has already filled the pages list, so registered pages come after
     * the built-in ones.
     */
    @Inject(method = "<init>(Lnet/minecraft/class_437;)V", at = @At("RETURN"), remap = false)
    private void reggadium$addSodiumPages(class_437 prevScreen, CallbackInfo ci) {
        // With Embeddium loaded, the event listener adds the pages, and returning here keeps them
        // from being added twice.
        if (FabricLoader.getInstance().isModLoaded("embeddium")) {
            return; // Embeddium compat layer handles injections via OptionGUIConstructionEvent
        }

        // The shadowed field is the screen's own list, so whatever registerPages adds becomes part
        // of the screen.
        if (this.pages != null) {
            ReggadiumSodiumCompat.registerPages(this.pages);
        }
    }
}
