// Stand-in for Minecraft's PoseStack: a stack of JOML matrices.
package com.mojang.blaze3d.vertex;

import com.mojang.math.*;

import java.util.*;

import org.joml.*;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() { poses.push(new Pose(new Matrix4f())); }
    public void pushPose() { poses.push(new Pose(new Matrix4f(last().pose()))); }
    public void popPose() { poses.pop(); }
    public Pose last() { return poses.peek(); }
    public void translate(float x, float y, float z) { last().pose().translate(x, y, z); }
    public void rotateDegrees(Axis axis, float degrees) { last().pose().rotate(axis.rotationDegrees(degrees)); }

    /**
     * Unlike Minecraft's Pose, this holds no normal matrix.
     */
    public record Pose(Matrix4f pose) {
    }
}
