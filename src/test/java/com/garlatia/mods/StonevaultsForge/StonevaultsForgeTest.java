/*
 * Starts the example host on the forge loader while standard error is captured, then checks the
 * mod's entry object, its empty entries in the structure type and structure processor registries,
 * and the order and count of its log messages. Log checks read only the captured text, so every
 * message has to reach standard error during start.
 */
package com.garlatia.mods.StonevaultsForge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.ExampleHost;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;
import org.junit.jupiter.api.Test;

class StonevaultsForgeTest {
    @Test
    void bootsWithItsRegistersOnTheModBusAndFinishesOnceOnCommonSetup() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        ExampleHost host;
        try {
            host = ExampleHost.start("forge");
        } finally {
            // Restored in finally so that a start which throws still leaves later tests writing to
            // the real standard error.
            System.setErr(err);
        }
        assertTrue(host.entries.get("stonevault") instanceof StonevaultsForge);
        assertEquals(Map.of(), host.registries.get("minecraft:worldgen/structure_type").get("stonevault"));
        assertEquals(Map.of(), host.registries.get("minecraft:worldgen/structure_processor").get("stonevault"));
        String lines = log.toString();
        assertTrue(lines.contains("Hello Forge world!"));
        assertTrue(lines.indexOf("common init") < lines.indexOf("structure types ready"));
        // With limit -1 the split keeps trailing empty pieces, so pieces minus one is the number
        // of occurrences: one match at the very end still gives two pieces and a count of 1.
        assertEquals(1, lines.split("structure types ready", -1).length - 1);
        assertEquals(1, lines.split("structure processor types ready", -1).length - 1);
    }
}
