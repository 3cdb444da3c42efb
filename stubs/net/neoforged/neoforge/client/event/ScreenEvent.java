// Stand-in for the game (Minecraft 1.21.1, NeoForge, FML): no part of the mod.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class ScreenEvent extends Event {

	private final Screen screen;

	protected ScreenEvent(Screen s) {
		this.screen = s;
	}

	public Screen getScreen() {
		return screen;
	}

	// Posted by Minecraft.setScreen before a screen opens; a listener may open another one instead.
	public static class Opening extends ScreenEvent implements ICancellableEvent {

		private Screen newScreen;

		public Opening(Screen s) {
			super(s);
			this.newScreen = s;
		}

		public Screen getNewScreen() {
			return newScreen;
		}

		public void setNewScreen(Screen s) {
			this.newScreen = s;
		}
	}
}
