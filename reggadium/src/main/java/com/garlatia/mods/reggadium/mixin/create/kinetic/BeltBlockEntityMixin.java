/*
 * Slows client-side ticking of Create belts by squared distance. The block's x is added to the
 * game time as a stagger, so neighbouring belts spread their ticks over different game ticks.
 */
package com.garlatia.mods.reggadium.mixin.create.kinetic;

import com.garlatia.mods.reggadium.Config;
import com.garlatia.mods.reggadium.culling.ReggadiumCuller;
import com.simibubi.create.content.kinetics.belt.BeltBlockEntity;

import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = BeltBlockEntity.class, remap = false)
public class BeltBlockEntityMixin {
    @Inject(method = "tick()V", at = @At("HEAD"), cancellable = true, require = 0)
    private void reggadium$throttleBelt(CallbackInfo ci) {
        if (!Config.optimizationsEnabled || !Config.cullBeltsEnabled) return;
        
        BeltBlockEntity be = (BeltBlockEntity) (Object) this;
        Level level = be.getLevel();
        if (level == null || !level.isClientSide) return;

        double distSq = ReggadiumCuller.distanceSq(be.getBlockPos());
        if (distSq > 1024.0) { // 32 blocks
            // Runs one tick in eight. For example, time 13 with x 3 gives 16 & 7 = 0, so that tick
            // runs; time 14 gives 1, so it is cancelled.
            if (((level.getGameTime() + be.getBlockPos().getX()) & 7L) != 0L) ci.cancel();
        } else if (distSq > 256.0) { // 16 blocks
            // Between 16 and 32 blocks, only aggressive tick sleep halves the rate. Within 16
            // blocks nothing is cancelled.
            if (Config.aggressiveTickSleepEnabled && ((level.getGameTime() + be.getBlockPos().getX()) & 1L) != 0L) ci.cancel();
        }
    }
}
