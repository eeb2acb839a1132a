// Stand-in for Minecraft's chat formatting codes: colours with their RGB value, and bold.
package net.minecraft;

public enum ChatFormatting {
    GREEN(0x55FF55),
    RED(0xFF5555),
    BOLD(null);

    private final Integer color;

    ChatFormatting(Integer color) {
        this.color = color;
    }

    public boolean isColor() {
        return color != null;
    }

    public Integer getColor() {
        return color;
    }
}
