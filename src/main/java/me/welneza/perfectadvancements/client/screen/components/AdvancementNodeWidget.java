/*
 * Plain holder of one tile's position in canvas content space and its advancement, drawn by the
 * canvas rather than added as a widget. Rendering colours the tile by the advancement's type and
 * by whether it is selected or hovered, and dims it when progress shows it is not done. Progress
 * is looked up live on each render through the same reflective map read the screen uses.
 */
package me.welneza.perfectadvancements.client.screen.components;

import java.lang.reflect.Field;
import java.util.Map;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.advancements.AdvancementType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientAdvancements;
import net.minecraft.client.multiplayer.ClientPacketListener;

public class AdvancementNodeWidget {

	public final float x, y;
	private final AdvancementHolder holder;
	public static final int SIZE = 22;

	public AdvancementNodeWidget(float x, float y, AdvancementHolder h) {
		this.x = x;
		this.y = y;
		this.holder = h;
	}

	/**
	 * First Map-typed field of ClientAdvancements read as holder-to-progress; null on no
	 * connection, no field or any exception, which renders as not done.
	 */
	private AdvancementProgress getProgress() {
		try {
			ClientPacketListener conn = Minecraft.getInstance().getConnection();
			if(conn == null) {
				return null;
			}
			for(Field f : ClientAdvancements.class.getDeclaredFields()) {
				if(f.getType() == Map.class) {
					f.setAccessible(true);
					return ((Map<AdvancementHolder, AdvancementProgress>) f.get(conn.getAdvancements())).get(holder);
				}
			}
		} catch (Exception e) {
			return null;
		}
		return null;
	}

	public void render(GuiGraphics g, int mx, int my, boolean selected) {
		this.holder.value().display().ifPresent(d -> {
			boolean h = isMouseOver(mx, my);
			AdvancementProgress p = getProgress();
			boolean done = p != null && p.isDone();

			int acc = d.getType() == AdvancementType.GOAL ? 0xFF22FF22 : (d.getType() == AdvancementType.CHALLENGE ? 0xFFFF22FF : 0xFF0078D4);
			// When selected, the mask and OR give the accent's RGB at full alpha; otherwise a dark
			// fill, lighter on hover.
			int bg = selected ? (acc & 0x22FFFFFF) | 0xFF000000 : (h ? 0xFF1A1A1A : 0xFF0D0D0D);
			int brd = selected ? acc : (h ? 0xFFAAAAAA : 0xFF333333);
			// Not done keeps the border's colour but drops its alpha to 0x44.
			if(!done) brd = (brd & 0x00FFFFFF) | 0x44000000;

			g.fill((int) x, (int) y, (int) x + SIZE, (int) y + SIZE, bg);
			g.renderOutline((int) x, (int) y, SIZE, SIZE, brd);
			if(selected) g.renderOutline((int) x + 1, (int) y + 1, SIZE - 2, SIZE - 2, (acc & 0x44FFFFFF));

			// The icon tint is reset to opaque right after, so later drawing is not faded.
			if(!done) g.setColor(1f, 1f, 1f, 0.4f);
			// An offset of 3 centres the 16-pixel item in the 22-pixel tile.
			g.renderFakeItem(d.getIcon(), (int) x + 3, (int) y + 3);
			g.setColor(1f, 1f, 1f, 1f);
		});
	}

	public boolean isMouseOver(double mx, double my) {
		// Bounds are inclusive, so the tile answers across 23 pixels each way; arguments must
		// already be in content space.
		return mx >= x && mx <= x + SIZE && my >= y && my <= y + SIZE;
	}

	public AdvancementHolder getHolder() {
		return holder;
	}
}
