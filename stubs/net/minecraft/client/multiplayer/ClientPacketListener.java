// Stand-in for the game (Minecraft 1.21.1, NeoForge, FML): no part of the mod.
package net.minecraft.client.multiplayer;

// The connection to a world, which Minecraft holds while one is joined.
public class ClientPacketListener {

	private final ClientAdvancements advancements = new ClientAdvancements();

	public ClientAdvancements getAdvancements() {
		return advancements;
	}
}
