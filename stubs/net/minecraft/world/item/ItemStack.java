// Stand-in for the game (Minecraft 1.21.1, NeoForge, FML): no part of the mod.
package net.minecraft.world.item;

public record ItemStack(String item) {

	@Override
	public String toString() {
		return item;
	}
}
