package com.garlatia.mods.world_first_join_message;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.ExampleHost;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.network.chat.Component;
import org.junit.jupiter.api.Test;

class WFJMessageTest {
    static final Path FILE = Path.of("run/config/world_first_join_message/config.yaml");

    @Test
    void theConfigFileSetsTheMessageAJoiningPlayerGetsOrTurnsItOff() throws Exception {
        Files.deleteIfExists(FILE);
        try {
            ExampleHost.start("neoforge");
            String written = Files.readString(FILE);
            assertTrue(written.contains("enabled: true"), written);
            assertTrue(written.contains("message: Welcome to the world!"), written);

            Files.writeString(FILE, written.replace("Welcome to the world!", "Hello from the server").replace("16777045", "65280"));
            ExampleHost host = ExampleHost.start("neoforge");
            host.join();
            List<Component> lines = host.player.received.stream().filter(line -> line.getString().equals("Hello from the server")).toList();
            assertEquals(1, lines.size());
            assertEquals(0x00FF00, lines.get(0).getSiblings().get(0).getStyle().getColor().getValue());

            Files.writeString(FILE, Files.readString(FILE).replace("enabled: true", "enabled: false"));
            ExampleHost off = ExampleHost.start("neoforge");
            off.join();
            assertTrue(off.player.received.stream().noneMatch(line -> line.getString().equals("Hello from the server")));
            assertTrue(off.player.received.stream().anyMatch(line -> line.getString().startsWith("Ore Vision is enabled!")));
        } finally {
            Files.deleteIfExists(FILE);
        }
    }
}
