// Stand-in for the game (Minecraft 1.21.1, NeoForge, FML): no part of the mod.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
	public static final SoundEvent UI_BUTTON_CLICK = new SoundEvent(ResourceLocation.withDefaultNamespace("ui.button.click"));
}
