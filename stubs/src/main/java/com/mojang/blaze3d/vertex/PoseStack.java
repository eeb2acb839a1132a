// Stand-in for Mojang's matrix stack: keeps the translation and scale of each pushed pose.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<double[]> poses = new ArrayDeque<>();
    private double[] pose = {0, 0, 0, 1, 1, 1};

    public void pushPose() {
        poses.push(pose.clone());
    }

    public void popPose() {
        pose = poses.pop();
    }

    public void translate(double x, double y, double z) {
        pose[0] += x * pose[3];
        pose[1] += y * pose[4];
        pose[2] += z * pose[5];
    }

    public void scale(float x, float y, float z) {
        pose[3] *= x;
        pose[4] *= y;
        pose[5] *= z;
    }

    /** Where a point given in the current pose lands on the screen. */
    public double[] apply(double x, double y) {
        return new double[] {pose[0] + x * pose[3], pose[1] + y * pose[4]};
    }
}
