// Stand-in for the game (Minecraft 1.21.1, NeoForge, FML): no part of the mod.
package net.minecraft.advancements;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

// A root names no parent; one with no display is hidden.
public record Advancement(Optional<ResourceLocation> parent, Optional<DisplayInfo> display) {
}
