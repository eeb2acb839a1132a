package com.garlatia.mods.reggadium.mixin.create.sound;

import com.garlatia.mods.reggadium.Config;
import com.garlatia.mods.reggadium.culling.ReggadiumCuller;
import com.simibubi.create.foundation.sound.SoundScapes;

import net.minecraft.core.BlockPos;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = SoundScapes.class, remap = false)
public class SoundScapesMixin {

    /**
     * Optimization: Create Kinetic Sound Throttling.
     * Skip playing kinetic ambient sounds that are far away.
     */
    @Inject(method = "play", at = @At("HEAD"), cancellable = true, require = 0)
    private static void onPlay(SoundScapes.AmbienceGroup group, BlockPos pos, float pitch, CallbackInfo ci) {
        // Both switches must be on; either off lets every sound play.
        if (!Config.optimizationsEnabled || !Config.kineticAudioThrottlingEnabled) return;
        
        // Distance-based audio throttling beyond 24 blocks
        if (ReggadiumCuller.isBeyondDistance(pos, 576.0)) {
            // 576.0 is 24 × 24, a squared distance. Cancelling at HEAD means the sound is never
            // played. Unlike the renderers, there is no virtual or ship exemption.
            ci.cancel();
        }
    }
}
