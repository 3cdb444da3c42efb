// Stand-in for the game (Minecraft 1.21.1, NeoForge, FML): no part of the mod.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class AdvancementTree {

	private final Map<ResourceLocation, AdvancementNode> nodes = new HashMap<>();
	private final List<AdvancementNode> roots = new ArrayList<>();

	// Each advancement hangs under the parent it names; one that names none, or one not known, is a root.
	public void addAll(Collection<AdvancementHolder> added) {
		for(var h : added) nodes.put(h.id(), new AdvancementNode(h));
		for(var h : added) {
			var n = nodes.get(h.id());
			h.value().parent().map(nodes::get).ifPresentOrElse(p -> p.children.add(n), () -> roots.add(n));
		}
	}

	public AdvancementNode get(ResourceLocation id) {
		return nodes.get(id);
	}

	public Iterable<AdvancementNode> roots() {
		return roots;
	}
}
