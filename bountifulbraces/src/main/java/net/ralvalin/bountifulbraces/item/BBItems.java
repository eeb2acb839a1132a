/*
 * Holds a deferred item register for the "bountifulbraces" namespace and binds it to the given
 * event bus.
 */
package net.ralvalin.bountifulbraces.item;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class BBItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.createItems("bountifulbraces");

    public static void register(IEventBus eventBus) {

        // Binding to the bus lets queued item entries be added when the registry event fires.
        ITEMS.register(eventBus);
    }
}
