/*
 * Owns one deferred register for structure processor types, keyed to the mod id. register attaches
 * it to the given bus, so its entries join the game registry when registration runs, and finish
 * only writes a log line.
 */
package com.garlatia.mods.StonevaultsForge.register;

import com.garlatia.mods.Stonevaults.Constants;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;

/**
 * The mod's structure processor types, registered on the mod bus; finish() runs as common-setup
 * work.
 */
public class ForgeProcessors {
    public static final DeferredRegister<StructureProcessorType<?>> PROCESSORS = DeferredRegister.create(Registries.STRUCTURE_PROCESSOR, Constants.MOD_ID);

    public static void register(IEventBus eventBus) {
        PROCESSORS.register(eventBus);
    }

    /**
     * Only logs; it touches neither the register nor its entries.
     */
    public static void finish() {
        Constants.LOG.info("{} structure processor types ready", Constants.MOD_NAME);
    }
}
