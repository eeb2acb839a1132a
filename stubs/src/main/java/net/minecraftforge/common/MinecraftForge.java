// Stand-in for Forge's game event bus holder; the example host sets a new bus at each start.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.IEventBus;
import net.neoforged.bus.api.BusBuilder;

public class MinecraftForge {
    public static IEventBus EVENT_BUS = IEventBus.of(BusBuilder.builder().build());
}
