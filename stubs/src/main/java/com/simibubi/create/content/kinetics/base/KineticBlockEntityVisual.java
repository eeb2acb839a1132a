// Stand-in for Create's Flywheel visual of a kinetic block entity: nothing is drawn.
package com.simibubi.create.content.kinetics.base;

public class KineticBlockEntityVisual<T extends KineticBlockEntity> {
    public static void applyOverstressEffect(KineticBlockEntity be, RotatingInstance[] instances) {
    }
}
