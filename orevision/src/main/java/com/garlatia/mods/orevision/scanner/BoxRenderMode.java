/*
 * Lists the three box render modes: lines, quads or vanilla.
 */
package com.garlatia.mods.orevision.scanner;

public enum BoxRenderMode {

    LINES,
    QUADS,
    VANILLA;
}
