/*
 * Mod entry point: holds the mod id that CECBlocks' register is keyed to, and attaches that
 * register to the NeoForge mod bus.
 */
package com.garlatia.mods.create_extra_casing;

import com.garlatia.mods.create_extra_casing.registry.CECBlocks;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod(Create_extra_casing.MODID)
public class Create_extra_casing {
    public static final String MODID = "create_extra_casing";

    public Create_extra_casing(IEventBus modBus) {
        CECBlocks.register(modBus);
    }
}
