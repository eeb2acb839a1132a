/*
 * Registers this object's client setup handler on the mod event bus passed to the constructor.
 */
package com.garlatia.mods.world_first_join_message;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class WFJMessageClient {

    public WFJMessageClient(IEventBus modBus) {
        modBus.addListener(this::onClientSetup);
    }

    /**
     * Runs through the listener the constructor adds when the mod bus fires client setup.
     */
    public void onClientSetup(final FMLClientSetupEvent event) {

    }
}
