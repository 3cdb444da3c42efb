/*
 * Mod entry class registered under MODID; its constructor receives the mod event bus but registers
 * nothing on it.
 */
package me.welneza.perfectadvancements;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod(PerfectAdvancements.MODID)
public class PerfectAdvancements {

	public static final String MODID = "perfectadvancements";

	public PerfectAdvancements(IEventBus modEventBus) {
	}
}
