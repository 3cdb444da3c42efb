// Stand-in for the game (Minecraft 1.21.1, NeoForge, FML): no part of the mod.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;

public class NeoForge {
	// The game bus.
	public static final IEventBus EVENT_BUS = BusBuilder.builder().build();
}
