// Stand-in for the game (Minecraft 1.21.1, NeoForge, FML): no part of the mod.
package net.minecraft.advancements;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AdvancementProgress {

	// Criterion name to whether it is done, in the order the advancement names them.
	private final Map<String, Boolean> criteria = new LinkedHashMap<>();

	public AdvancementProgress(String... names) {
		for(String n : names) criteria.put(n, false);
	}

	public void grantProgress(String name) {
		criteria.replace(name, true);
	}

	public boolean isDone() {
		return !criteria.containsValue(false);
	}

	public boolean hasProgress() {
		return criteria.containsValue(true);
	}

	public Iterable<String> getCompletedCriteria() {
		return named(true);
	}

	public Iterable<String> getRemainingCriteria() {
		return named(false);
	}

	private List<String> named(boolean done) {
		return criteria.keySet().stream().filter(n -> criteria.get(n) == done).toList();
	}
}
