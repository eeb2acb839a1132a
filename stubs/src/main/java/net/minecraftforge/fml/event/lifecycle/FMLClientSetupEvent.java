// Stand-in for Forge's client setup event, posted on each mod's bus on the client only.
package net.minecraftforge.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

public class FMLClientSetupEvent extends Event {
}
