/*
 * One chat line of a join message: coloured text parts and links, in the order they were added.
 * A link with an empty url only shows its hover text.
 */
package com.garlatia.mods.better_lib.message.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JoinMessageSet {

    /** One part of the line; url and hoverText are null for plain text. */
    public record Part(String text, int color, String url, String hoverText) {
    }

    private final List<Part> parts = new ArrayList<>();

    public JoinMessageSet addText(String text, int colorRgb) {
        parts.add(new Part(text, colorRgb, null, null));
        return this;
    }

    public JoinMessageSet addLink(String label, String url, int colorRgb, String hoverText) {
        parts.add(new Part(label, colorRgb, url, hoverText));
        return this;
    }

    public List<Part> getParts() {
        return Collections.unmodifiableList(parts);
    }
}
