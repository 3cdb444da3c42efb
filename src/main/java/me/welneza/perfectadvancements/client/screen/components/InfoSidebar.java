/*
 * Draws the details panel for the currently selected advancement: icon, wrapped title in the
 * type's accent colour, wrapped description, then up to eight criteria, completed ones first. Its
 * height depends on the text, so each render first measures the layout into dynH, which the
 * screen's hit test reads; the height passed to the constructor is not what is drawn. Nothing is
 * drawn until an advancement with display info is set and the panel is made visible.
 */
package me.welneza.perfectadvancements.client.screen.components;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.advancements.AdvancementType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.multiplayer.ClientAdvancements;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class InfoSidebar extends AbstractWidget {

	private AdvancementHolder current;
	private boolean visible;
	private int dynH;

	public InfoSidebar(int x, int y, int w, int h) {
		super(x, y, w, h, Component.empty());
	}

	public void setAdvancement(AdvancementHolder h) { this.current = h; }
	public void setVisible(boolean v) { this.visible = v; }
	public boolean isVisible() { return visible; }
	public int getDynamicHeight() { return this.dynH; }

	/**
	 * Same reflective map read as the other classes; a null connection throws inside the try and
	 * so also yields null.
	 */
	private AdvancementProgress getProgress() {
		try {
			ClientPacketListener conn = Minecraft.getInstance().getConnection();
			for(Field f : ClientAdvancements.class.getDeclaredFields()) {
				if(f.getType() == Map.class) {
					f.setAccessible(true);
					return ((Map<AdvancementHolder, AdvancementProgress>) f.get(conn.getAdvancements())).get(current);
				}
			}
		} catch(Exception e) { return null; }
		return null;
	}

	@Override
	protected void renderWidget(GuiGraphics g, int mx, int my, float pt) {
		if(!this.visible || current == null || current.value().display().isEmpty()) return;

		var f = Minecraft.getInstance().font;
		var p = getProgress();
		var d = current.value().display().get();

		int acc = d.getType() == AdvancementType.GOAL ? 0xFF22FF22 : (d.getType() == AdvancementType.CHALLENGE ? 0xFFFF22FF : 0xFF0078D4);
		// The title starts right of the icon, so it wraps 45 pixels short of the width; the
		// description wraps 24 short.
		List<FormattedCharSequence> titleLines = f.split(d.getTitle(), width - 45);
		List<FormattedCharSequence> descLines = f.split(d.getDescription(), width - 24);

		// Mirrors the drawing steps below: 1 title line, 2 description lines and 3 criteria give
		// 20 + 11 + 10 + 22 + 8 + 33 = 104, so dynH = 114.
		int curY = getY() + 20 + titleLines.size() * 11 + 10 + descLines.size() * 11 + 8;
		if(p != null) {
			int cnt = 0;
			// One counter spans both loops, so at most eight criteria are counted in total,
			// matching the draw loops.
			for(String c : p.getCompletedCriteria()) if(cnt++ < 8) curY += 11;
			for(String c : p.getRemainingCriteria()) if(cnt++ < 8) curY += 11;
		}
		this.dynH = curY - getY() + 10;

		g.pose().pushPose();
		// Raised in depth so the panel draws over what the canvas rendered, including item icons.
		g.pose().translate(0, 0, 400);
		g.fill(getX(), getY(), getX() + width, getY() + dynH, 0xEE080808);
		g.fill(getX(), getY(), getX() + 2, getY() + dynH, acc);
		g.renderOutline(getX(), getY(), width, dynH, 0x22FFFFFF);
		g.renderFakeItem(d.getIcon(), getX() + 10, getY() + 10);

		int ty = getY() + 14;
		for(FormattedCharSequence tl : titleLines) {
			g.drawString(f, tl, getX() + 32, ty, acc, false);
			ty += 11;
		}

		ty += 5;
		for(FormattedCharSequence dl : descLines) {
			g.drawString(f, dl, getX() + 10, ty, 0xFFCCCCCC, false);
			ty += 11;
		}

		if(p != null) {
			ty += 5;
			int cnt = 0;
			for(String c : p.getCompletedCriteria()) {
				if(cnt++ >= 8) break;
				// Shows only the text after the last slash, so a/b/c becomes c.
				String name = c.contains("/") ? c.substring(c.lastIndexOf('/') + 1) : c;
				g.drawString(f, "✔ " + name, getX() + 10, ty, 0xFF22FF22, false);
				ty += 11;
			}
			for(String c : p.getRemainingCriteria()) {
				if(cnt++ >= 8) break;
				String name = c.contains("/") ? c.substring(c.lastIndexOf('/') + 1) : c;
				g.drawString(f, "○ " + name, getX() + 10, ty, 0xFF666666, false);
				ty += 11;
			}
		}
		g.pose().popPose();
	}

	@Override
	protected void updateWidgetNarration(NarrationElementOutput o) {}
}
