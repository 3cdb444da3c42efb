// Stand-in for the game (Minecraft 1.21.1, NeoForge, FML): no part of the mod.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;

public record SimpleSoundInstance(SoundEvent sound, float pitch) {

	// A sound of the interface, not placed in the world.
	public static SimpleSoundInstance forUI(SoundEvent s, float pitch) {
		return new SimpleSoundInstance(s, pitch);
	}
}
