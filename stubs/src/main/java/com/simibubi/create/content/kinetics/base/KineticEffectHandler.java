// Stand-in for Create's kinetic effects of a block entity: how strongly it shows overstress; no
// particles are spawned.
package com.simibubi.create.content.kinetics.base;

public class KineticEffectHandler {
    float overStressedEffect;

    public void tick() {
    }
}
