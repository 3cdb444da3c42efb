// Stand-in for the game (Minecraft 1.21.1, NeoForge, FML): no part of the mod.
package net.minecraft.advancements;

import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class DisplayInfo {

	private final ItemStack icon;
	private final Component title, description;
	private final Optional<ResourceLocation> background;
	private final AdvancementType type;

	/**
	 * The game's constructor also takes toast, chat and hidden flags; this one has none of them.
	 */
	public DisplayInfo(ItemStack icon, Component title, Component description, Optional<ResourceLocation> background, AdvancementType type) {
		this.icon = icon;
		this.title = title;
		this.description = description;
		this.background = background;
		this.type = type;
	}

	public ItemStack getIcon() { return icon; }
	public Component getTitle() { return title; }
	public Component getDescription() { return description; }
	public Optional<ResourceLocation> getBackground() { return background; }
	public AdvancementType getType() { return type; }
}
