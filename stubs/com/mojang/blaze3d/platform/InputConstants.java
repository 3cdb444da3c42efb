// Stand-in for the game (Minecraft 1.21.1, NeoForge, FML): no part of the mod.
package com.mojang.blaze3d.platform;

public class InputConstants {

	// A key by its GLFW code.
	public record Key(int value) {

		public int getValue() {
			return value;
		}
	}
}
