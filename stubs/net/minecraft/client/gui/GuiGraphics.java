// Stand-in for the game (Minecraft 1.21.1, NeoForge, FML): no part of the mod.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

// Draws nothing: each call becomes one readable line, in screen coordinates.
public class GuiGraphics {

	public final List<String> lines = new ArrayList<>();
	private final PoseStack pose = new PoseStack();

	public PoseStack pose() {
		return pose;
	}

	private void add(String what, int x1, int y1, int x2, int y2, String rest) {
		lines.add(what + " " + pose.apply(x1, y1) + " " + pose.apply(x2, y2) + rest);
	}

	private static String hex(int c) {
		return String.format(" %08X", c);
	}

	public void fill(int x1, int y1, int x2, int y2, int c) {
		add("fill", x1, y1, x2, y2, hex(c));
	}

	public void renderOutline(int x, int y, int w, int h, int c) {
		add("outline", x, y, x + w, y + h, hex(c));
	}

	/**
	 * Returns nothing, unlike the game's, which returns the end x; the font and shadow flag are
	 * ignored.
	 */
	public void drawString(Font f, String s, int x, int y, int c, boolean shadow) {
		lines.add("text \"" + s + "\" " + pose.apply(x, y) + hex(c));
	}

	public void drawString(Font f, FormattedCharSequence s, int x, int y, int c, boolean shadow) {
		drawString(f, s.text(), x, y, c, shadow);
	}

	public void drawCenteredString(Font f, Component s, int x, int y, int c) {
		drawString(f, s.getString(), x - f.width(s.getString()) / 2, y, c, true);
	}

	public void renderFakeItem(ItemStack i, int x, int y) {
		lines.add("item " + i + " " + pose.apply(x, y));
	}

	public void renderTooltip(Font f, Component s, int x, int y) {
		lines.add("tooltip \"" + s.getString() + "\" " + pose.apply(x, y));
	}

	/**
	 * u, v and the texture size are ignored; only the target rectangle is logged.
	 */
	public void blit(ResourceLocation t, int x, int y, float u, float v, int w, int h, int tw, int th) {
		add("blit " + t, x, y, x + w, y + h, "");
	}

	public void enableScissor(int x1, int y1, int x2, int y2) {
		add("scissor", x1, y1, x2, y2, "");
	}

	public void disableScissor() {
		lines.add("scissor off");
	}

	public void setColor(float r, float g, float b, float a) {
		lines.add("color " + r + "," + g + "," + b + "," + a);
	}
}
