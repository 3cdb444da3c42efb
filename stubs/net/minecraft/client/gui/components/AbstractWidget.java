// Stand-in for the game (Minecraft 1.21.1, NeoForge, FML): no part of the mod.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {

	private final int x, y;
	protected int width, height;

	protected AbstractWidget(int x, int y, int w, int h, Component message) {
		this.x = x;
		this.y = y;
		this.width = w;
		this.height = h;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	/**
	 * The game's render skips a widget that is not visible and sets its hover state; this one
	 * always draws.
	 */
	public void render(GuiGraphics g, int mx, int my, float pt) {
		renderWidget(g, mx, my, pt);
	}

	protected abstract void renderWidget(GuiGraphics g, int mx, int my, float pt);

	protected abstract void updateWidgetNarration(NarrationElementOutput o);

	public boolean isMouseOver(double mx, double my) {
		return mx >= x && my >= y && mx < x + width && my < y + height;
	}

	// A widget takes no input unless it says otherwise.
	public boolean mouseClicked(double mx, double my, int b) {
		return false;
	}

	public boolean mouseScrolled(double mx, double my, double sx, double sy) {
		return false;
	}

	public boolean mouseDragged(double mx, double my, int b, double dx, double dy) {
		return false;
	}
}
