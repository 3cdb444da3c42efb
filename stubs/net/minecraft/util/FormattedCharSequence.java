// Stand-in for the game (Minecraft 1.21.1, NeoForge, FML): no part of the mod.
package net.minecraft.util;

// One line of text as Font.split gives it.
public record FormattedCharSequence(String text) {
}
