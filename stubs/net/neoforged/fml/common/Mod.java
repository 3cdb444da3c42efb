// Stand-in for the game (Minecraft 1.21.1, NeoForge, FML): no part of the mod.
package net.neoforged.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// Marks the class the loader builds with its mod bus; value is the mod id.
@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
	String value();
}
