// Stand-in for Minecraft's entity (Fabric intermediary names): type, world, position, rotation,
// velocity, command tags, custom name, glowing and fire ticks are kept and read back; no physics.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;

public class class_1297 {
    private final class_1299<?> type;
    protected final class_1937 field_6002;
    protected final class_5819 field_5974;
    private final Set<String> tags = new LinkedHashSet<>();
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;
    protected float width;
    protected float height;
    private class_243 velocity = class_243.field_1353;
    private class_2561 customName;
    private boolean customNameVisible;
    private boolean glowing;
    private int fireTicks;
    private boolean removed;
    /** Whether the entity was stopped by a block while moving sideways (the host sets it). */
    public boolean field_5976;
    /** Whether the entity is in water (the host sets it). */
    public boolean touchingWater;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.field_6002 = world;
        this.field_5974 = new class_5819(world.method_8409().method_43055());
        this.width = type.width;
        this.height = type.height;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public class_1937 method_73183() {
        return field_6002;
    }

    public class_5819 method_59922() {
        return field_5974;
    }

    /** Sets position and rotation. */
    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    /** The height at a fraction of the entity's height. */
    public double method_23323(double heightScale) {
        return y + height * heightScale;
    }

    public class_243 method_73189() {
        return new class_243(x, y, z);
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    /** The horizontal direction the entity faces. */
    public class_2350 method_5735() {
        return class_2350.method_10150(yaw);
    }

    public class_238 method_5829() {
        return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_18800(double x, double y, double z) {
        this.velocity = new class_243(x, y, z);
    }

    public boolean method_5780(String tag) {
        return tags.add(tag);
    }

    public boolean method_5738(String tag) {
        return tags.remove(tag);
    }

    public Set<String> method_5752() {
        return tags;
    }

    public boolean method_5799() {
        return touchingWater;
    }

    public void method_5834(boolean glowing) {
        this.glowing = glowing;
    }

    public boolean method_5851() {
        return glowing;
    }

    public void method_20803(int fireTicks) {
        this.fireTicks = fireTicks;
    }

    public int method_20802() {
        return fireTicks;
    }

    public void method_5665(class_2561 name) {
        this.customName = name;
    }

    public class_2561 method_5797() {
        return customName;
    }

    public boolean method_16914() {
        return customName != null;
    }

    public void method_5880(boolean visible) {
        this.customNameVisible = visible;
    }

    public boolean method_5807() {
        return customNameVisible;
    }

    /** The custom name, else the type's name. */
    public class_2561 method_5477() {
        return customName != null ? customName : type.method_5897();
    }

    /** Removes the entity from its world. */
    public void method_31472() {
        removed = true;
    }

    public boolean method_31481() {
        return removed;
    }

    /** Drops a stack where the entity stands. */
    public class_1542 method_5775(class_3218 world, class_1799 stack) {
        class_1542 item = new class_1542(world, x, y, z, stack);
        world.method_8649(item);
        return item;
    }

    /** The damage sources of the entity's world. */
    public class_8109 method_48923() {
        return new class_8109();
    }

    /** Damages the entity on the server. */
    public void method_64419(class_1282 source, float amount) {
        if (field_6002 instanceof class_3218 world) {
            method_64397(world, source, amount);
        }
    }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return false;
    }

    /** One tick of the entity: burning counts down. */
    public void method_5773() {
        if (fireTicks > 0) {
            fireTicks--;
        }
    }
}
