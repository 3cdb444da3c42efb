package me.welneza.perfectadvancements;

import static me.welneza.perfectadvancements.Example.*;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.client.gui.screens.advancements.AdvancementsScreen;
import net.minecraft.resources.ResourceLocation;

// The mod loaded and no world joined before each test; input goes through the open screen, as the game's does.
abstract class ScreenTest {

	@BeforeEach
	void start() {
		load();
		MC.setScreen(null);
		MC.setConnection(null);
		MC.getSoundManager().played.clear();
	}

	// Joins a world with these advancements and opens the vanilla advancements screen.
	static void open(List<AdvancementHolder> advs, Map<ResourceLocation, AdvancementProgress> prog) {
		join(advs, prog);
		MC.setScreen(new AdvancementsScreen());
	}

	static void assertDrawn(List<String> frame, String... lines) {
		for(String l : lines) assertTrue(frame.contains(l), () -> l + " not drawn in\n" + String.join("\n", frame));
	}
}
