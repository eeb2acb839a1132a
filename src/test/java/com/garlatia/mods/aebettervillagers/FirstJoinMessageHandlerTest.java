/*
 * Checks the first-join greeting by counting exact welcome messages the host's player received. A
 * host started with true greets once, tags the player joined_before and stays silent on rejoin,
 * while a host started without the flag greets no one and sets no tag.
 */
package com.garlatia.mods.aebettervillagers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.ExampleHost;
import net.minecraft.network.chat.Component;
import org.junit.jupiter.api.Test;

class FirstJoinMessageHandlerTest {
    private static final String WELCOME = "Welcome to the server! This is your first time joining.";

    /**
     * Only chat components whose plain string equals the whole welcome text are counted, so other
     * messages the player gets do not change the result.
     */
    private static long welcomes(ExampleHost host) {
        return host.player.received.stream().map(Component::getString).filter(WELCOME::equals).count();
    }

    @Test
    void greetsOnceOnADedicatedServerAndNeverInSinglePlayer() throws Exception {
        // The test expects the true flag to give the host that greets; the one-argument start
        // further down gives the host that does not.
        ExampleHost server = ExampleHost.start("forge", true);
        server.join();
        assertEquals(1, welcomes(server));
        assertTrue(server.player.getTags().contains("joined_before"));
        server.step("rejoin");
        assertEquals(1, welcomes(server));

        ExampleHost world = ExampleHost.start("forge");
        world.join();
        assertEquals(0, welcomes(world));
        assertFalse(world.player.getTags().contains("joined_before"));
    }
}
