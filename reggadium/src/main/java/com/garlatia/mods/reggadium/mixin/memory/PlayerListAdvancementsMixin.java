/*
 * Runs at the start of PlayerList's advancement lookup. When both memory-leak config flags are on
 * and ReggadiumMemoryManager judges the player to be a fake player, it returns the advancements
 * object that the manager supplies for that player. Otherwise the normal lookup runs.
 */
package com.garlatia.mods.reggadium.mixin.memory;

import com.garlatia.mods.reggadium.Config;
import com.garlatia.mods.reggadium.memory.ReggadiumMemoryManager;

import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PlayerList.class)
public class PlayerListAdvancementsMixin {

    @Inject(method = "getPlayerAdvancements", at = @At("HEAD"), cancellable = true)
    private void reggadium$sandboxFakePlayerAdvancements(ServerPlayer player, CallbackInfoReturnable<PlayerAdvancements> cir) {
        if (!Config.fixMemoryLeaksEnabled || !Config.fixFakePlayerLeakEnabled) return;

        if (ReggadiumMemoryManager.isFakePlayer(player)) {
            PlayerAdvancements adv = ReggadiumMemoryManager.getOrCreateFakePlayerAdvancements(player, (PlayerList) (Object) this);
            // A null result leaves the call uncancelled, so the vanilla lookup still runs for this
            // fake player.
            if (adv != null) {
                cir.setReturnValue(adv);
            }
        }
    }
}
