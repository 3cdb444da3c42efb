/*
 * Runs only on the client: when any screen is about to open and it is the vanilla advancements
 * screen, the opening is redirected to this mod's own screen instead.
 */
package me.welneza.perfectadvancements.client;

import me.welneza.perfectadvancements.PerfectAdvancements;
import me.welneza.perfectadvancements.client.screen.PerfectAdvancementsScreen;

import net.minecraft.client.gui.screens.advancements.AdvancementsScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ScreenEvent;

@EventBusSubscriber(modid = PerfectAdvancements.MODID, value = Dist.CLIENT)
public class ClientEvents {

	@SubscribeEvent
	public static void onScreenOpen(ScreenEvent.Opening event) {
		if (event.getScreen() instanceof AdvancementsScreen) {
			// A fresh screen each time, so its init rebuilds the tabs and canvas from the progress
			// held at that moment.
			event.setNewScreen(new PerfectAdvancementsScreen());
		}
	}
}
