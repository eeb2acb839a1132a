// Stand-in for Minecraft's client player (Fabric intermediary name): its connection.
package net.minecraft;

public class class_746 {
    /** The network handler. */
    public class_634 field_3944 = new class_634();
}
