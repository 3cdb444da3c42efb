/*
 * Scrollable left-hand list of tab roots in 34-pixel rows, sorted by namespace, each showing its
 * icon and a possibly truncated title. Choosing a row, by click or by setRoots for the first one,
 * stores its index as selected and passes the root to the callback given at construction. The
 * scroll offset shifts both drawing and hit testing by the same amount.
 */
package me.welneza.perfectadvancements.client.screen.components;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.advancements.AdvancementNode;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class TabList extends AbstractWidget {

	private final List<AdvancementNode> roots = new ArrayList<>();
	private final Consumer<AdvancementNode> onSelect;
	private double scroll;
	private int selected;

	public TabList(int x, int y, int w, int h, Consumer<AdvancementNode> s) {
		super(x, y, w, h, Component.empty());
		this.onSelect = s;
	}

	public void setRoots(List<AdvancementNode> nodes) {
		roots.clear();
		roots.addAll(nodes);
		// Only namespaces are compared, and List.sort is stable, so roots sharing a namespace keep
		// their given order.
		roots.sort((a, b) -> a.holder().id().getNamespace().compareTo(b.holder().id().getNamespace()));
		// Marks and loads the first tab into the canvas right away, with the list back at its top.
		selected = 0;
		scroll = 0;
		if(!roots.isEmpty()) onSelect.accept(roots.get(0));
	}

	@Override
	protected void renderWidget(GuiGraphics g, int mx, int my, float pt) {
		g.fill(getX(), getY(), getX() + width, getY() + height, 0x99000000);
		g.enableScissor(getX(), getY(), getX() + width, getY() + height);
		Font f = Minecraft.getInstance().font;
		int cy = (int)(getY() - scroll);
		for(int i = 0; i < roots.size(); i++) {
			int idx = i;
			if(idx == selected) {
				g.fill(getX(), cy, getX() + width, cy + 34, 0x220078D4);
				g.fill(getX(), cy, getX() + 2, cy + 34, 0xFF0078D4);
			}
			int fCy = cy;
			roots.get(idx).holder().value().display().ifPresent(d -> {
				g.renderFakeItem(d.getIcon(), getX() + 8, fCy + 9);
				String t = d.getTitle().getString();
				// Titles wider than the width less 35 are cut to the width less 45 and given an
				// ellipsis.
				if(f.width(t) > width - 35) t = f.plainSubstrByWidth(t, width - 45) + "...";
				g.drawString(f, t, getX() + 28, fCy + 13, idx == selected ? 0xFFFFFFFF : 0xFF888888, false);
			});
			cy += 34;
		}
		g.disableScissor();
	}

	@Override
	public boolean mouseClicked(double mx, double my, int b) {
		if(!isMouseOver(mx, my)) return false;
		// Maps the cursor to a row; with my 80 below the top and scroll 20, (80 + 20) / 34 = 2,
		// the third row.
		int idx = (int)((my - getY() + scroll) / 34);
		if(idx >= 0 && idx < roots.size()) {
			selected = idx;
			onSelect.accept(roots.get(idx));
			Minecraft.getInstance().getSoundManager().play(net.minecraft.client.resources.sounds.SimpleSoundInstance.forUI(net.minecraft.sounds.SoundEvents.UI_BUTTON_CLICK, 1.0f));
			return true;
		}
		return false;
	}

	@Override
	public boolean mouseScrolled(double mx, double my, double sx, double sy) {
		if(!isMouseOver(mx, my)) return false;
		// 15 pixels per scroll unit, clamped between 0 and the overflow of the rows past the
		// height; when every row fits, the upper bound is negative and scroll stays 0.
		scroll = Math.max(0, Math.min(scroll - sy * 15, roots.size() * 34 - height));
		return true;
	}

	@Override
	protected void updateWidgetNarration(net.minecraft.client.gui.narration.NarrationElementOutput o) {}
}
