/*
 * Lowers how often Create kinetic block entities tick and play audio, staggered by position. It
 * also adds a per-instance overstress dirty flag through IKineticOverstressTracker. On the client,
 * ticks slow with distance and for stopped blocks. On the server, only idle stopped blocks are
 * slowed.
 */
package com.garlatia.mods.reggadium.mixin.create.kinetic;

import com.garlatia.mods.reggadium.Config;
import com.garlatia.mods.reggadium.culling.IKineticOverstressTracker;
import com.garlatia.mods.reggadium.culling.ReggadiumCuller;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = KineticBlockEntity.class, remap = false)
public class KineticBlockEntityMixin implements IKineticOverstressTracker {
@Unique
private boolean reggadium$overstressVisualDirty = false;
@Override public boolean reggadium$isOverstressVisualDirty() { return reggadium$overstressVisualDirty; }
@Override public void reggadium$setOverstressVisualDirty(boolean dirty) { this.reggadium$overstressVisualDirty = dirty; }
@Inject(method = "tick", at = @At("HEAD"), cancellable = true, require = 0)
public void onTick(CallbackInfo ci) {
if (!Config.optimizationsEnabled) return;
KineticBlockEntity be = (KineticBlockEntity) (Object) this;
Level level = be.getLevel();
if (level == null) return;
int stagger = be.getBlockPos().getX() + be.getBlockPos().getZ();
long time = level.getGameTime();
if (level.isClientSide) {
double distSq = ReggadiumCuller.distanceSq(be.getBlockPos());
if (Config.skipStationaryKineticsEnabled && be.getSpeed() == 0.0f) {
// A stopped block runs one tick in 32 and returns early, skipping the distance tiers.
if (((time + stagger) & 31L) != 0L) { ci.cancel(); return; }
}

if (Config.reduceBlockEntityLagEnabled || Config.aggressiveTickSleepEnabled) {
// The mask picks the rate: 31 beyond 64 blocks runs one tick in 32, and 15 beyond 32 blocks runs
// one in 16. Beyond 16 blocks, 3 gives one in 4, but only under aggressive sleep. Otherwise the
// mask is 0, which never cancels. Either flag enables the two far tiers.
int mask = distSq > 4096.0 ? 31 : (distSq > 1024.0 ? 15 : (distSq > 256.0 && Config.aggressiveTickSleepEnabled ? 3 : 0));
if (mask != 0 && ((time + stagger) & mask) != 0L) {
ci.cancel();
}
}
} else {
// Slowed to one tick in 16 only when no speed update is pending, the network is clean and the
// flicker score is zero. For example, time 100 with stagger 12 gives 112 & 15 = 0, so that tick
// runs.
if (Config.skipStationaryKineticsEnabled && be.getSpeed() == 0.0f && !be.needsSpeedUpdate() && !be.networkDirty) {
if (be.getFlickerScore() == 0) {
if (((time + stagger) & 15L) != 0L) { ci.cancel(); }
}
}
}
}
@Inject(method = "tickAudio", at = @At("HEAD"), cancellable = true, require = 0)
public void onTickAudio(CallbackInfo ci) {
if (!Config.optimizationsEnabled || !Config.kineticAudioThrottlingEnabled) return;
KineticBlockEntity be = (KineticBlockEntity) (Object) this;
if (be.getSpeed() == 0) {
ci.cancel();
return;
}
if (ReggadiumCuller.isBeyondDistance(be.getBlockPos(), 24.0 * 24.0)) {
ci.cancel();
return;
}
// Audio that remains in range plays one tick in four, staggered by the position's hash code.
if (be.getLevel() != null && (((be.getLevel().getGameTime() + be.getBlockPos().hashCode()) & 3L) != 0L)) {
ci.cancel();
}
}
}
