/*
 * Abstracts per-platform registration of villager point-of-interest types, the professions bound
 * to them and their trade sources, each keyed by a mod id, plus a final per-mod completion step.
 */
package com.garlatia.mods.better_lib.platform;

import com.garlatia.mods.better_lib.villagers.ProfessionEntry;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.villager.VillagerProfession;
import net.minecraft.world.level.block.Block;

public interface VillagerRegistryPlatform {

    Holder<PoiType> registerPoiType(
            String modId,
            String name,
            Supplier<Block> anchorBlock,
            int maxTickets,
            int validRange
    );

    /**
     * Takes the holder that registerPoiType returns, so a profession's point-of-interest type must
     * be registered before the profession itself.
     */
    Holder<VillagerProfession> registerProfession(
            String modId,
            String name,
            Holder<PoiType> poiTypeHolder,
            SoundEvent workSound
    );

    void registerTradeSource(
            String modId,
            ProfessionEntry entry
    );

    void finishRegistration(String modId);
}
