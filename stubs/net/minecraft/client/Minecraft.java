// Stand-in for the game (Minecraft 1.21.1, NeoForge, FML): no part of the mod.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.sounds.SoundManager;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {

	private static final Minecraft INSTANCE = new Minecraft();
	// The GUI's scaled size, which a window would give.
	private static final int GUI_WIDTH = 480, GUI_HEIGHT = 270;

	public final Font font = new Font();
	public final Options options = new Options();
	public Screen screen;
	private ClientPacketListener connection;
	private final SoundManager soundManager = new SoundManager();

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	public ClientPacketListener getConnection() {
		return connection;
	}

	// Joining a world sets the connection; leaving it sets null.
	public void setConnection(ClientPacketListener c) {
		this.connection = c;
	}

	public SoundManager getSoundManager() {
		return soundManager;
	}

	// Null closes the current screen. Listeners of ScreenEvent.Opening may open another screen instead.
	public void setScreen(Screen s) {
		if(s != null) {
			var e = NeoForge.EVENT_BUS.post(new ScreenEvent.Opening(s));
			if(e.isCanceled()) return;
			s = e.getNewScreen();
			s.init(this, GUI_WIDTH, GUI_HEIGHT);
		}
		this.screen = s;
	}
}
