// Stand-in for the game (Minecraft 1.21.1, NeoForge, FML): no part of the mod.
package net.neoforged.api.distmarker;

public enum Dist {
	CLIENT
}
