// Stand-in for the game (Minecraft 1.21.1, NeoForge, FML): no part of the mod.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.List;

public class AdvancementNode {

	private final AdvancementHolder holder;
	// Filled by AdvancementTree, in the order the children were added.
	final List<AdvancementNode> children = new ArrayList<>();

	AdvancementNode(AdvancementHolder h) {
		this.holder = h;
	}

	public AdvancementHolder holder() {
		return holder;
	}

	public Iterable<AdvancementNode> children() {
		return children;
	}
}
