/*
 * Starts the example host for NeoForge, then checks that the mod's entry is a BountifulBraces and
 * that the item registry holds something under its id.
 */
package net.ralvalin.bountifulbraces;

import static org.junit.jupiter.api.Assertions.assertTrue;

import example.ExampleHost;
import org.junit.jupiter.api.Test;

class BountifulBracesTest {
    @Test
    void itemRegisterIsOnTheModBus() throws Exception {
        ExampleHost host = ExampleHost.start("neoforge");
        assertTrue(host.entries.get("bountifulbraces") instanceof BountifulBraces);
        assertTrue(host.registries.get("minecraft:item").containsKey("bountifulbraces"));
    }
}
