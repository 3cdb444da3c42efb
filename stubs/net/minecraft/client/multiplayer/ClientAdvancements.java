// Stand-in for the game (Minecraft 1.21.1, NeoForge, FML): no part of the mod.
package net.minecraft.client.multiplayer;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.advancements.AdvancementTree;
import net.minecraft.resources.ResourceLocation;

public class ClientAdvancements {

	// Must stay the first Map-typed field: the mod reads the progress from it by reflection.
	private final Map<AdvancementHolder, AdvancementProgress> progress = new HashMap<>();
	private final AdvancementTree tree = new AdvancementTree();

	// What the server's update brings: the advancements added, then the progress by id.
	public void update(Collection<AdvancementHolder> added, Map<ResourceLocation, AdvancementProgress> prog) {
		tree.addAll(added);
		prog.forEach((id, p) -> progress.put(tree.get(id).holder(), p));
	}

	public AdvancementTree getTree() {
		return tree;
	}
}
