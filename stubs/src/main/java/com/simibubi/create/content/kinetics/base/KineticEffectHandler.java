// Stand-in for Create's kinetic effects of a block entity: how strongly it shows overstress and the
// countdowns to the next overstress effect and rotation particles; no particles are spawned.
package com.simibubi.create.content.kinetics.base;

public class KineticEffectHandler {
    int overStressedTime;
    float overStressedEffect;
    int particleSpawnCountdown;

    public void tick() {
    }
}
