// Stand-in for Forge's config events, posted on a mod's bus once its configs are loaded.
package net.minecraftforge.fml.event.config;

import net.neoforged.bus.api.Event;

public class ModConfigEvent extends Event {
    public static class Loading extends ModConfigEvent {
    }
}
