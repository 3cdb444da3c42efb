// Stand-in for the game (Minecraft 1.21.1, NeoForge, FML): no part of the mod.
package net.minecraft.client.gui.narration;

// Where a widget tells the screen reader about itself; nothing reads it here.
public interface NarrationElementOutput {
}
