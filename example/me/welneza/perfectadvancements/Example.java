package me.welneza.perfectadvancements;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import me.welneza.perfectadvancements.client.ClientEvents;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.advancements.AdvancementType;
import net.minecraft.advancements.DisplayInfo;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.advancements.AdvancementsScreen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Does the loader's part, which no game does here: builds the mod, registers ClientEvents on the
 * game bus, joins a world with two advancement trees and opens the vanilla advancements screen.
 * The tests go the same way through its helpers.
 */
public class Example {

	static final Minecraft MC = Minecraft.getInstance();
	private static boolean loaded;

	// As FML does once at start: the @Mod class built with its own bus, the client subscriber on the game bus.
	static synchronized void load() {
		if(loaded) return;
		new PerfectAdvancements(BusBuilder.builder().build());
		NeoForge.EVENT_BUS.register(ClientEvents.class);
		loaded = true;
	}

	// An advancement with a display, titled and iconed by its path; parent is null for a root.
	static AdvancementHolder adv(String id, AdvancementHolder parent, AdvancementType t, String desc) {
		String[] ns = id.split(":");
		var rl = new ResourceLocation(ns[0], ns[1]);
		var d = new DisplayInfo(new ItemStack(rl.path()), Component.literal(rl.path()), Component.literal(desc), Optional.empty(), t);
		return new AdvancementHolder(rl, new Advancement(Optional.ofNullable(parent).map(AdvancementHolder::id), Optional.of(d)));
	}

	// Progress on the criteria named, the first done of them granted.
	static AdvancementProgress progress(int done, String... criteria) {
		var p = new AdvancementProgress(criteria);
		for(int i = 0; i < done; i++) p.grantProgress(criteria[i]);
		return p;
	}

	// Joins a world, as the server's first update fills the client's advancements.
	static void join(List<AdvancementHolder> added, Map<ResourceLocation, AdvancementProgress> prog) {
		var c = new ClientPacketListener();
		c.getAdvancements().update(added, prog);
		MC.setConnection(c);
	}

	static List<String> frame(int mx, int my) {
		var g = new GuiGraphics();
		MC.screen.render(g, mx, my, 0);
		return g.lines;
	}

	public static void main(String[] args) {
		load();
		var farming = adv("farming:farming", null, AdvancementType.TASK, "Grow something");
		var wheat = adv("farming:wheat", farming, AdvancementType.TASK, "Plant wheat and harvest it when it is ripe");
		var bread = adv("farming:bread", wheat, AdvancementType.GOAL, "Bake bread");
		var cake = adv("farming:cake", farming, AdvancementType.CHALLENGE, "Bake a cake");
		var mining = adv("mining:mining", null, AdvancementType.TASK, "Dig down");
		var stone = adv("mining:stone", mining, AdvancementType.TASK, "Mine stone");
		join(List.of(mining, stone, farming, wheat, bread, cake), Map.of(
				farming.id(), progress(1, "planted/seeds"),
				wheat.id(), progress(1, "wheat/planted", "wheat/harvested"),
				cake.id(), progress(1, "has/cake"),
				mining.id(), progress(1, "has/pickaxe")));

		MC.setScreen(new AdvancementsScreen());
		System.out.println("== Opened " + MC.screen.getClass().getSimpleName() + "; pauses the game: " + MC.screen.isPauseScreen());
		System.out.println("== Frame, cursor at 0,0");
		int tiles = 0;
		for(String l : frame(0, 0)) {
			// The background's tiles are summed up into one line.
			if(l.startsWith("blit ")) tiles++;
			else {
				if(tiles > 0) System.out.println("(" + tiles + " background tiles)");
				tiles = 0;
				System.out.println(l);
			}
		}
		System.out.println("== Click on farming:wheat at 340,145; the sidebar draws:");
		MC.screen.mouseClicked(340, 145, 0);
		var lines = frame(340, 145);
		// The sidebar is the last widget, drawn after the tab list's scissor is off.
		lines.subList(lines.lastIndexOf("scissor off") + 1, lines.size()).forEach(System.out::println);
		System.out.println("== Escape");
		MC.screen.keyPressed(256, 0, 0);
		System.out.println("current screen: " + MC.screen);
	}
}
