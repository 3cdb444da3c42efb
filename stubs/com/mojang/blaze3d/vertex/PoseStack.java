// Stand-in for the game (Minecraft 1.21.1, NeoForge, FML): no part of the mod.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {

	// Each pose is {translate x, translate y, scale x, scale y}. Depth is dropped: nothing is drawn here.
	private final Deque<double[]> poses = new ArrayDeque<>();

	public PoseStack() {
		poses.push(new double[] {0, 0, 1, 1});
	}

	public void pushPose() {
		poses.push(poses.peek().clone());
	}

	public void popPose() {
		poses.pop();
	}

	public void translate(double x, double y, double z) {
		double[] p = poses.peek();
		p[0] += p[2] * x;
		p[1] += p[3] * y;
	}

	public void scale(float x, float y, float z) {
		double[] p = poses.peek();
		p[2] *= x;
		p[3] *= y;
	}

	// The point (x, y) in screen coordinates, for GuiGraphics.
	public String apply(double x, double y) {
		double[] p = poses.peek();
		return Math.round(p[0] + p[2] * x) + "," + Math.round(p[1] + p[3] * y);
	}
}
