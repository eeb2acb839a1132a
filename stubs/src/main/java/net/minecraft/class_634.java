// Stand-in for Minecraft's client connection (Fabric intermediary name): keeps each command the
// player sent to the server.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_634 {
    public final List<String> sentCommands = new ArrayList<>();

    /** Sends a command (without its slash) to the server. */
    public void method_45730(String command) {
        sentCommands.add(command);
    }
}
