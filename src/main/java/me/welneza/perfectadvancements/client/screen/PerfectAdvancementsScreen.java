/*
 * Full-screen advancements view that combines three widgets: a tab list of root advancements on
 * the left, a pannable canvas showing the chosen tab's tree, and a details sidebar on the right.
 * init picks the roots to show and wires the tab list's selection to the canvas. Clicks on canvas
 * nodes come back through selectAdvancement, which drives the sidebar. The isEmpty flag, set in
 * init, switches rendering to a placeholder message and makes every mouse point count as blocking
 * the canvas.
 */
package me.welneza.perfectadvancements.client.screen;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.welneza.perfectadvancements.client.screen.components.AdvancementCanvas;
import me.welneza.perfectadvancements.client.screen.components.InfoSidebar;
import me.welneza.perfectadvancements.client.screen.components.TabList;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementNode;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientAdvancements;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.Component;

public class PerfectAdvancementsScreen extends Screen {

	private AdvancementCanvas canvas;
	private TabList tabList;
	private InfoSidebar infoSidebar;

	private AdvancementHolder selected;
	private boolean isEmpty = true;

	public PerfectAdvancementsScreen() {
		super(Component.literal("Perfect Advancements"));
	}

	/**
	 * Reads the client's progress map by reflection: the first declared field of
	 * ClientAdvancements whose type is Map is taken as holder-to-progress. Returns null when there
	 * is no connection, no such field, no entry, or any exception.
	 */
	private AdvancementProgress getProgress(AdvancementHolder holder) {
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

	@Override
	protected void init() {
		// init runs again on every resize, so old widgets are dropped before they are rebuilt at
		// the new width and height.
		this.clearWidgets();

		ClientPacketListener conn = Minecraft.getInstance().getConnection();
		if(conn == null) {
			return;
		}

		List<AdvancementNode> visibleRoots = new ArrayList<>();
		var advManager = conn.getAdvancements();
		for(var root : advManager.getTree().roots()) {
			// A root is listed only if it has display info and the player has some progress on it;
			// roots without display info never appear.
			if(root.holder().value().display().isPresent()) {
				AdvancementProgress progress = getProgress(root.holder());
				if(progress != null && progress.hasProgress()) {
					visibleRoots.add(root);
				}
			}
		}

		// If there is no connection, init returns early and isEmpty keeps its earlier value, which
		// is true on first open.
		this.isEmpty = visibleRoots.isEmpty();

		if(isEmpty) {
			return;
		}

		// Initialize widgets
		this.canvas = new AdvancementCanvas(190, 0, width - 190, height, this);
		this.tabList = new TabList(0, 0, 190, height, root -> {
			canvas.loadTab(root);
			selectAdvancement(null);
		});
		this.infoSidebar = new InfoSidebar(width - 190, 10, 180, 0);

		this.addRenderableWidget(canvas);
		this.addRenderableWidget(tabList);
		this.addRenderableWidget(infoSidebar);

		// Must come after all three widgets are assigned: setRoots fires the callback at once,
		// which uses canvas and, through selectAdvancement, infoSidebar.
		tabList.setRoots(visibleRoots);
	}

	/**
	 * Null hides the sidebar; the canvas reads the stored holder every frame to highlight the
	 * selected node.
	 */
	public void selectAdvancement(AdvancementHolder holder) {
		this.selected = holder;
		if(holder == null) {
			infoSidebar.setVisible(false);
		} else {
			infoSidebar.setAdvancement(holder);
			infoSidebar.setVisible(true);
		}
	}

	public AdvancementHolder getSelectedAdvancement() {
		return selected;
	}

	public boolean isMouseBlockingCanvas(double mx, double my) {
		if(isEmpty) return true;

		boolean overTab = tabList.isMouseOver(mx, my);
		// The sidebar area counts as any point at or right of its left edge and above its drawn
		// bottom, using the height it computed on its last render.
		boolean overSidebar = infoSidebar.isVisible() && mx >= infoSidebar.getX() && my <= infoSidebar.getY() + infoSidebar.getDynamicHeight();
		return overTab || overSidebar;
	}

	@Override
	public void render(GuiGraphics g, int mx, int my, float pt) {
		g.fill(0, 0, width, height, 0xEE050505);

		if(isEmpty) {
			g.drawCenteredString(font, Component.translatable("gui.perfectadvancements.empty"), width / 2, height / 2, 0xFF555555);
			return;
		}

		super.render(g, mx, my, pt);
	}

	@Override
	public boolean keyPressed(int key, int sc, int mod) {
		// 256 is the GLFW escape key code; pressing the advancements key binding also closes the
		// screen.
		if(key == 256 || key == Minecraft.getInstance().options.keyAdvancements.getKey().getValue()) {
			onClose();
			return true;
		}
		return super.keyPressed(key, sc, mod);
	}

	@Override
	public boolean isPauseScreen() {
		return false;
	}
}
