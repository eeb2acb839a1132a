// Stand-in for Minecraft's text renderer (Fabric intermediary name); no glyphs.
package net.minecraft;

public class class_327 {
}
