// Stand-in for the host: Blaze3D's com.mojang.blaze3d.vertex.PoseStack (plain working version: a stack of translations).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<double[]> stack = new ArrayDeque<>();

    public PoseStack() { stack.push(new double[3]); }

    public void pushPose() { stack.push(stack.peek().clone()); }

    public void popPose() { stack.pop(); }

    public void translate(double x, double y, double z) {
        double[] t = stack.peek();
        t[0] += x;
        t[1] += y;
        t[2] += z;
    }

    public void translate(float x, float y, float z) { translate((double) x, (double) y, (double) z); }

    /** The current translation: x, y, z. */
    public double[] last() { return stack.peek().clone(); }
}
