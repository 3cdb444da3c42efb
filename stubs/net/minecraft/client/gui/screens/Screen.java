// Stand-in for the game (Minecraft 1.21.1, NeoForge, FML): no part of the mod.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {

	protected final Component title;
	public int width, height;
	protected Font font;
	private final List<AbstractWidget> children = new ArrayList<>();
	// The child that took the last click; drags go to it.
	private AbstractWidget focused;

	protected Screen(Component title) {
		this.title = title;
	}

	// Called by Minecraft.setScreen with the GUI's size.
	public void init(Minecraft mc, int w, int h) {
		this.width = w;
		this.height = h;
		this.font = mc.font;
		init();
	}

	protected void init() {
	}

	protected void clearWidgets() {
		children.clear();
		focused = null;
	}

	protected <T extends AbstractWidget> T addRenderableWidget(T w) {
		children.add(w);
		return w;
	}

	public void render(GuiGraphics g, int mx, int my, float pt) {
		for(var w : children) w.render(g, mx, my, pt);
	}

	public boolean mouseClicked(double mx, double my, int b) {
		for(var w : children) {
			if(w.mouseClicked(mx, my, b)) {
				focused = w;
				return true;
			}
		}
		return false;
	}

	/**
	 * The game's also requires dragging, begun by a left click; here any button reaches the
	 * focused child.
	 */
	public boolean mouseDragged(double mx, double my, int b, double dx, double dy) {
		return focused != null && focused.mouseDragged(mx, my, b, dx, dy);
	}

	public boolean mouseScrolled(double mx, double my, double sx, double sy) {
		for(var w : children) {
			if(w.isMouseOver(mx, my)) return w.mouseScrolled(mx, my, sx, sy);
		}
		return false;
	}

	/**
	 * Unlike the game's Screen, Escape (256) does not close it here.
	 */
	public boolean keyPressed(int key, int sc, int mod) {
		return false;
	}

	public void onClose() {
		Minecraft.getInstance().setScreen(null);
	}

	public boolean isPauseScreen() {
		return true;
	}
}
