// Stand-in for the game (Minecraft 1.21.1, NeoForge, FML): no part of the mod.
package net.minecraft.client;

public class Options {
	// Bound to L (GLFW 76), the game's default.
	public final KeyMapping keyAdvancements = new KeyMapping(76);
}
