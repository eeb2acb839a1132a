/*
 * Owns one deferred register for structure types under the mod id; register attaches it to the
 * given mod bus, and finish only logs that the types are ready.
 */
package com.garlatia.mods.StonevaultsForge.register;

import com.garlatia.mods.Stonevaults.Constants;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;

/**
 * The mod's structure types, registered on the mod bus; finish() runs as common-setup work.
 */
public class ForgeStructures {
    /**
     * Built when the class loads, so entries can be added to it before register attaches it.
     */
    public static final DeferredRegister<StructureType<?>> STRUCTURE_TYPES = DeferredRegister.create(Registries.STRUCTURE_TYPE, Constants.MOD_ID);

    public static void register(IEventBus eventBus) {
        STRUCTURE_TYPES.register(eventBus);
    }

    public static void finish() {
        Constants.LOG.info("{} structure types ready", Constants.MOD_NAME);
    }
}
