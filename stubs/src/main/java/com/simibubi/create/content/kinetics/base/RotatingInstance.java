// Stand-in for Create's instanced rotating model (Flywheel): nothing is drawn.
package com.simibubi.create.content.kinetics.base;

public class RotatingInstance {
}
