// Stand-in for the game (Minecraft 1.21.1, NeoForge, FML): no part of the mod.
package net.minecraft.client.gui.screens.advancements;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

// The game's own advancements screen, which the mod replaces.
public class AdvancementsScreen extends Screen {

	public AdvancementsScreen() {
		super(Component.translatable("gui.advancements"));
	}
}
