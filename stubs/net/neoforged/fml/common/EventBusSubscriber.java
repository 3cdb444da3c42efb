// Stand-in for the game (Minecraft 1.21.1, NeoForge, FML): no part of the mod.
package net.neoforged.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import net.neoforged.api.distmarker.Dist;

// Marks a class whose static listeners the loader registers on the game bus, on the sides in value.
@Retention(RetentionPolicy.RUNTIME)
public @interface EventBusSubscriber {
	String modid();
	Dist[] value();
}
