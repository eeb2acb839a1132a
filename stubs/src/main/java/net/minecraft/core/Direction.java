// Stand-in for Minecraft's six directions, with their axes and signs.
package net.minecraft.core;

public enum Direction {
    DOWN("down", Axis.Y, AxisDirection.NEGATIVE),
    UP("up", Axis.Y, AxisDirection.POSITIVE),
    NORTH("north", Axis.Z, AxisDirection.NEGATIVE),
    SOUTH("south", Axis.Z, AxisDirection.POSITIVE),
    WEST("west", Axis.X, AxisDirection.NEGATIVE),
    EAST("east", Axis.X, AxisDirection.POSITIVE);

    private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};
    private final String name;
    private final Axis axis;
    private final AxisDirection axisDirection;

    Direction(String name, Axis axis, AxisDirection axisDirection) {
        this.name = name;
        this.axis = axis;
        this.axisDirection = axisDirection;
    }

    /** The horizontal direction a yaw faces: 0 is south, 90 west, 180 north, 270 east. */
    public static Direction fromYRot(double yRot) {
        return BY_2D[(int) Math.floor(yRot / 90.0 + 0.5) & 3];
    }

    public String getName() {
        return name;
    }

    public Axis getAxis() {
        return axis;
    }

    public AxisDirection getAxisDirection() {
        return axisDirection;
    }

    public enum Axis {
        X("x"), Y("y"), Z("z");

        private final String name;

        Axis(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Unlike Minecraft's AxisDirection, these carry no step of +1 or -1.
     */
    public enum AxisDirection {
        POSITIVE, NEGATIVE
    }
}
