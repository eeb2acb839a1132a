// Stand-in for Create's air current in front of a fan: its source; nothing is pushed.
package com.simibubi.create.content.kinetics.fan;

public class AirCurrent {
    public final IAirCurrentSource source;

    public AirCurrent(IAirCurrentSource source) {
        this.source = source;
    }

    public void tick() {
    }

    public void rebuild() {
    }
}
