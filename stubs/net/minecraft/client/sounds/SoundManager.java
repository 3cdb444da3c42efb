// Stand-in for the game (Minecraft 1.21.1, NeoForge, FML): no part of the mod.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;

public class SoundManager {

	// Nothing is heard here, so what was played is kept to be seen.
	public final List<SimpleSoundInstance> played = new ArrayList<>();

	public void play(SimpleSoundInstance s) {
		played.add(s);
	}
}
