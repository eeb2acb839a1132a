// Stand-in for Minecraft's shared GUI texts (its vanilla translations are not loaded; the English
// words are given here).
package net.minecraft.network.chat;

public class CommonComponents {
    public static final Component GUI_DONE = Component.literal("Done");
    public static final Component OPTION_ON = Component.literal("ON");
    public static final Component OPTION_OFF = Component.literal("OFF");

    public static MutableComponent optionNameValue(Component name, Component value) {
        return Component.literal(name.getString() + ": " + value.getString());
    }
}
