// Stand-in for Minecraft's chat hover event: an action and the text shown while the pointer is over the part.
package net.minecraft.network.chat;

public class HoverEvent {
    private final Action action;
    private final Component value;

    public HoverEvent(Action action, Component value) {
        this.action = action;
        this.value = value;
    }

    public Component getValue(Action action) {
        return this.action == action ? value : null;
    }

    public enum Action {
        SHOW_TEXT
    }
}
