// Stand-in for Blaze3D's PoseStack: only a uniform scale, the one transform the mod uses.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Float> scales = new ArrayDeque<>();
    private float scale = 1.0F;

    public void pushPose() {
        scales.push(scale);
    }

    public void popPose() {
        scale = scales.pop();
    }

    public void scale(float x, float y, float z) {
        scale *= x;
    }

    public float scale() {
        return scale;
    }
}
