/*
 * Mod entry point: NeoForge passes the mod event bus to the constructor, which hands it to
 * BBItems.register.
 */
package net.ralvalin.bountifulbraces;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.ralvalin.bountifulbraces.item.BBItems;

@Mod("bountifulbraces")
public class BountifulBraces {
    public BountifulBraces(IEventBus modBus) {
        BBItems.register(modBus);
    }
}
