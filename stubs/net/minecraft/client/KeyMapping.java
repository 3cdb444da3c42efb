// Stand-in for the game (Minecraft 1.21.1, NeoForge, FML): no part of the mod.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {

	private final InputConstants.Key key;

	public KeyMapping(int code) {
		this.key = new InputConstants.Key(code);
	}

	public InputConstants.Key getKey() {
		return key;
	}
}
