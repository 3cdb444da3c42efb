/*
 * Lays out one tab's advancement tree as node widgets and draws it clipped to its bounds, with
 * panning by drag and zoom by scroll. Node positions live in a content space whose origin maps to
 * screen point (getX() + scrollX, getY() + height / 2 + scrollY) and which is scaled by zoom; each
 * mouse handler converts the cursor back by the inverse mapping. The root's children alternate
 * right and left in 100-pixel columns, and each subtree gets 45 pixels of height per leaf. Every
 * mouse handler first asks the parent screen whether another panel covers the cursor.
 */
package me.welneza.perfectadvancements.client.screen.components;

import java.util.HashMap;
import java.util.Map;

import me.welneza.perfectadvancements.client.screen.PerfectAdvancementsScreen;

import net.minecraft.advancements.AdvancementNode;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class AdvancementCanvas extends AbstractWidget {

	private double scrollX, scrollY;
	private float zoom = 1.0f;
	private final PerfectAdvancementsScreen parent;

	private final Map<AdvancementNode, AdvancementNodeWidget> widgets = new HashMap<>();
	private ResourceLocation background;

	public AdvancementCanvas(int x, int y, int w, int h, PerfectAdvancementsScreen p) {
		super(x, y, w, h, Component.empty());
		this.parent = p;
	}

	public void loadTab(AdvancementNode root) {
		widgets.clear();
		zoom = 1.0f;
		// The root tile sits at content (0, 0) and is 22 pixels wide, so subtracting 11 centres it
		// horizontally on the screen; scrollY of -11 centres it vertically on the canvas.
		scrollX = parent.width / 2.0 - getX() - 11;
		scrollY = -11; 

		root.holder().value().display().ifPresent(d -> {
			this.background = d.getBackground().orElse(ResourceLocation.withDefaultNamespace("textures/block/stone.png"));
		});

		// Leaf counts for every node, so each subtree can be given its share of vertical space.
		Map<AdvancementNode, Integer> hM = new HashMap<>();
		calcH(root, hM);
		Map<Integer, Integer> occ = new HashMap<>();

		widgets.put(root, new AdvancementNodeWidget(0, 0, root.holder()));

		int i = 0, rY = 0, lY = 0;
		for(AdvancementNode c : root.children()) {
			int h = hM.getOrDefault(c, 1);
			// Even-numbered children go right (x 100, direction 1) and odd ones left; each side
			// stacks its subtrees downward by 45 pixels per leaf.
			if(i++ % 2 == 0) {
				build(c, 100, rY, 1, hM, occ, 0);
				rY += h * 45;
			} else {
				build(c, -100, lY, -1, hM, occ, 0);
				lY += h * 45;
			}
		}
	}

	private void build(AdvancementNode n, int x, int y, int d, Map<AdvancementNode, Integer> hM, Map<Integer, Integer> occ, int step) {
		// Nodes without display info are skipped together with their whole subtree.
		if(n.holder().value().display().isEmpty()) return;

		int h = hM.getOrDefault(n, 1);
		// Shifts the centre line up to the top of a band h rows tall; for h = 3 and y = 0, ty = 0
		// - 67 + 22 = -45.
		int ty = y - (h * 45) / 2 + 22;

		// Looks only at the first child: a node counts as linear if it has no children or its
		// first child has none, and linear nodes zig-zag by 10 pixels by depth parity.
		boolean isLinear = !n.children().iterator().hasNext() || !n.children().iterator().next().children().iterator().hasNext();
		if(isLinear) ty += (step % 2 == 0) ? 10 : -10;

		// occ holds the last y used in each column x, so a node is pushed at least 45 pixels below
		// the previous one there, keeping tiles from overlapping.
		int ly = occ.getOrDefault(x, -9999);
		if(ty < ly + 45) ty = ly + 45;

		widgets.put(n, new AdvancementNodeWidget(x, ty, n.holder()));
		occ.put(x, ty);

		// Children share the parent's band in order, each centred in its own slice; for h = 2 and
		// ty = 0 the two leaves get y = -23 and y = 22, 45 apart.
		int cy = ty - (h * 45) / 2 + 22;
		for(AdvancementNode c : n.children()) {
			int ch = hM.getOrDefault(c, 1);
			build(c, x + (100 * d), cy + (ch * 45) / 2 - 22, d, hM, occ, step + 1);
			cy += (ch * 45);
		}
	}

	/**
	 * Counts the leaves under n and records every node's count; a node with a leaf child and a
	 * two-leaf child gets 3.
	 */
	private int calcH(AdvancementNode n, Map<AdvancementNode, Integer> m) {
		if(!n.children().iterator().hasNext()) {
			m.put(n, 1);
			return 1;
		}
		int h = 0;
		for(var c : n.children()) {
			h += calcH(c, m);
		}
		m.put(n, h);
		return h;
	}

	@Override
	protected void renderWidget(GuiGraphics g, int mx, int my, float pt) {
		g.enableScissor(getX(), getY(), getX() + width, getY() + height);

		if(background != null) {
			int s = 32;
			// Tiles 32-pixel copies of the background, offset by scroll modulo 32 so the pattern
			// moves with panning; the extra tile on each side covers the gap the offset opens.
			for(int tx = -s; tx < width + s; tx += s) {
				for(int ty = -s; ty < height + s; ty += s) {
					g.blit(background, getX() + tx + (int)(scrollX % s), getY() + ty + (int)(scrollY % s), 0.0F, 0.0F, s, s, s, s);
				}
			}
			g.fill(getX(), getY(), getX() + width, getY() + height, 0x44000000);
		}

		g.pose().pushPose();
		g.pose().translate(scrollX + getX(), scrollY + getY() + height / 2.0, 0);
		g.pose().scale(zoom, zoom, 1.0f);

		widgets.forEach((n, pw) -> {
			n.children().forEach(c -> {
				var cw = widgets.get(c);
				if(cw != null) {
					// Connectors run from the parent tile's centre (11 is half the tile)
					// horizontally to the child's centre x, then vertically to the child's centre.
					int sx = (int) pw.x + 11, sy = (int) pw.y + 11;
					int ex = (int) cw.x + 11, ey = (int) cw.y + 11;
					g.fill(sx, sy, ex, sy + 1, 0x44FFFFFF);
					g.fill(ex - 1, sy, ex, ey, 0x44FFFFFF);
				}
			});
		});

		var sel = parent.getSelectedAdvancement();
		AdvancementNodeWidget hov = null;
		for(var w : widgets.values()) {
			// The cursor is mapped into content space; if tiles overlap, the last one in iteration
			// order becomes the hovered tile.
			w.render(g, (int)((mx - scrollX - getX()) / zoom), (int)((my - scrollY - getY() - height / 2.0) / zoom), sel != null && w.getHolder().equals(sel));
			if(w.isMouseOver((mx - scrollX - getX()) / zoom, (my - scrollY - getY() - height / 2.0) / zoom)) hov = w;
		}

		g.pose().popPose();

		// Drawn after popPose so the tooltip uses screen coordinates; skipped while the tab list
		// or sidebar covers the cursor.
		if(hov != null && !parent.isMouseBlockingCanvas(mx, my)) {
			hov.getHolder().value().display().ifPresent(d -> {
				g.renderTooltip(Minecraft.getInstance().font, d.getTitle(), mx, my);
			});
		}
		g.disableScissor();
	}

	@Override
	public boolean mouseScrolled(double mx, double my, double sx, double sy) {
		if(parent.isMouseBlockingCanvas(mx, my)) return false;
		float oz = zoom;
		// Each scroll unit changes zoom by 0.08, clamped to 0.4 to 1.5.
		zoom = Math.max(0.4f, Math.min(1.5f, zoom + (float) sy * 0.08f));
		double rx = mx - getX() - scrollX, ry = my - getY() - height / 2.0 - scrollY;
		// Keeps the content point under the cursor fixed: with rx = 100, oz = 1 and zoom = 1.08,
		// scrollX falls by 8.
		scrollX -= rx * (zoom / oz - 1);
		scrollY -= ry * (zoom / oz - 1);
		return true;
	}

	@Override
	public boolean mouseClicked(double mx, double my, int b) {
		// Returning false lets the screen offer the click to the widgets added after the canvas.
		if(parent.isMouseBlockingCanvas(mx, my)) return false;
		for(var w : widgets.values()) {
			if(w.isMouseOver((mx - scrollX - getX()) / zoom, (my - scrollY - getY() - height / 2.0) / zoom)) {
				parent.selectAdvancement(w.getHolder());
				Minecraft.getInstance().getSoundManager().play(net.minecraft.client.resources.sounds.SimpleSoundInstance.forUI(net.minecraft.sounds.SoundEvents.UI_BUTTON_CLICK, 1.0f));
				return true;
			}
		}
		// A click on empty canvas clears the selection and is still consumed.
		parent.selectAdvancement(null);
		return true;
	}

	@Override
	public boolean mouseDragged(double mx, double my, int b, double dx, double dy) {
		if(parent.isMouseBlockingCanvas(mx, my)) return false;
		// The raw screen delta is applied unscaled by zoom, so content follows the cursor one to
		// one.
		scrollX += dx;
		scrollY += dy;
		return true;
	}

	@Override
	protected void updateWidgetNarration(net.minecraft.client.gui.narration.NarrationElementOutput o) {}
}
