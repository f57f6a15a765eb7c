// Stand-in for Minecraft's PoseStack (1.20.1): a stack of translate/scale poses that maps points.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Each pose keeps only a per-axis translation and scale, unlike Minecraft's PoseStack, which holds
 * full pose and normal matrices and can also rotate.
 */
public class PoseStack {
    // One pose: p' = t + s * p per axis.
    public static final class Pose {
        public float tx, ty, tz;
        public float sx = 1.0f, sy = 1.0f, sz = 1.0f;

        Pose copy() {
            Pose p = new Pose();
            p.tx = tx; p.ty = ty; p.tz = tz;
            p.sx = sx; p.sy = sy; p.sz = sz;
            return p;
        }
    }

    private final Deque<Pose> stack = new ArrayDeque<>();

    public PoseStack() {
        stack.addLast(new Pose());
    }

    public void m_252880_(float x, float y, float z) { // translate
        Pose p = stack.getLast();
        p.tx += p.sx * x;
        p.ty += p.sy * y;
        p.tz += p.sz * z;
    }

    public void m_85841_(float x, float y, float z) { // scale
        Pose p = stack.getLast();
        p.sx *= x;
        p.sy *= y;
        p.sz *= z;
    }

    public void m_85836_() { // pushPose
        stack.addLast(stack.getLast().copy());
    }

    public void m_85849_() { // popPose
        if (stack.size() == 1) {
            throw new IllegalStateException("Pose stack underflow");
        }
        stack.removeLast();
    }

    public float mapX(float x) {
        Pose p = stack.getLast();
        return p.tx + p.sx * x;
    }

    public float mapY(float y) {
        Pose p = stack.getLast();
        return p.ty + p.sy * y;
    }
}
