package me.welneza.perfectadvancements;

import static me.welneza.perfectadvancements.Example.*;
import static net.minecraft.advancements.AdvancementType.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import me.welneza.perfectadvancements.client.ClientEvents;
import me.welneza.perfectadvancements.client.screen.PerfectAdvancementsScreen;
import me.welneza.perfectadvancements.client.screen.components.TabList;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementNode;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.advancements.AdvancementsScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

// One test a job, from the start: mod loaded, screen opened through Minecraft.setScreen, input through the screen.
class StartTest extends ScreenTest {

	// The GUI is 480x270: the canvas spans x 190-480 and puts the root's 22px box at 229,124.
	static final AdvancementHolder ROOT = adv("t:root", null, TASK, "");

	@Test
	void loadingBuildsTheModAndClientEventsAnswersScreenOpening() {
		assertEquals(PerfectAdvancements.MODID, PerfectAdvancements.class.getAnnotation(Mod.class).value());
		var sub = ClientEvents.class.getAnnotation(EventBusSubscriber.class);
		assertEquals(PerfectAdvancements.MODID, sub.modid());
		assertArrayEquals(new Dist[] {Dist.CLIENT}, sub.value());
		var e = NeoForge.EVENT_BUS.post(new ScreenEvent.Opening(new AdvancementsScreen()));
		assertInstanceOf(PerfectAdvancementsScreen.class, e.getNewScreen());
	}

	@Test
	void theVanillaScreenOrASubclassIsReplacedAndOthersAreLeftAlone() {
		MC.setScreen(new AdvancementsScreen() {});
		assertInstanceOf(PerfectAdvancementsScreen.class, MC.screen);
		Screen other = new Screen(Component.empty()) {};
		MC.setScreen(other);
		assertSame(other, MC.screen);
	}

	@Test
	void rootsWithADisplayAndProgressGetTabsByNamespaceElseTheEmptyText() {
		var empty = List.of("fill 0,0 480,270 EE050505", "text \"No advancements to show yet.\" 156,135 FF555555");
		MC.setScreen(new AdvancementsScreen());
		assertEquals(empty, frame(0, 0));

		var b = adv("b:b", null, TASK, "");
		var untouched = adv("a:untouched", null, TASK, "");
		var hidden = new AdvancementHolder(new ResourceLocation("a", "hidden"), new Advancement(Optional.empty(), Optional.empty()));
		open(List.of(untouched, hidden), Map.of(untouched.id(), progress(0, "x"), hidden.id(), progress(1, "x")));
		assertEquals(empty, frame(0, 0));

		var a = adv("a:a", null, TASK, "");
		open(List.of(b, untouched, hidden, a), Map.of(b.id(), progress(1, "x"), a.id(), progress(1, "x")));
		var f = frame(0, 0);
		assertEquals(List.of("text \"a\" 28,13 FFFFFFFF", "text \"b\" 28,47 FF888888"), f.stream().filter(l -> l.startsWith("text")).toList());
		assertDrawn(f, "item a 232,127");
	}

	@Test
	void clickingATabRowSwitchesTheTreeAndTheListScrollsWhenRowsOverflow() {
		var roots = IntStream.range(0, 10).mapToObj(i -> adv("n" + i + ":r" + i, null, TASK, "")).toList();
		open(roots, roots.stream().collect(Collectors.toMap(AdvancementHolder::id, r -> progress(1, "x"))));
		// x 150 lies in the tab list's right part, where long titles are drawn.
		MC.screen.mouseClicked(150, 40, 0);
		assertDrawn(frame(0, 0), "item r1 232,127", "text \"r1\" 28,47 FFFFFFFF");
		assertEquals(SoundEvents.UI_BUTTON_CLICK, MC.getSoundManager().played.get(0).sound());

		// Ten 34px rows in 270px scroll by 70px at most.
		MC.screen.mouseScrolled(100, 100, 0, -10);
		MC.screen.mouseClicked(150, 265, 0);
		assertDrawn(frame(0, 0), "item r9 232,127", "text \"r9\" 28,249 FFFFFFFF");

		// Roots set again load the first tab, so it is the one marked, at the top of the list.
		var nodes = new ArrayList<AdvancementNode>();
		MC.getConnection().getAdvancements().getTree().roots().forEach(nodes::add);
		var tabs = new TabList(0, 0, 190, 270, r -> {});
		tabs.setRoots(nodes);
		tabs.mouseScrolled(100, 100, 0, -10);
		tabs.mouseClicked(150, 265, 0);
		tabs.setRoots(nodes);
		var g = new GuiGraphics();
		tabs.render(g, 0, 0, 0);
		assertDrawn(g.lines, "text \"r0\" 28,13 FFFFFFFF");
	}

	@Test
	void theTreeIsLaidOutFromTheCentredRootWithStatesAndTypeColours() {
		var goal = adv("t:goal", ROOT, GOAL, "");
		var left = adv("t:left", ROOT, TASK, "");
		var challenge = adv("t:challenge", ROOT, CHALLENGE, "");
		var deep = adv("t:deep", goal, TASK, "");
		open(List.of(ROOT, goal, left, challenge, deep), Map.of(ROOT.id(), progress(1, "x"), goal.id(), progress(1, "x")));
		var f = frame(0, 0);
		assertEquals(132, f.stream().filter(l -> l.startsWith("blit minecraft:textures/block/stone.png ")).count());
		assertDrawn(f, "blit minecraft:textures/block/stone.png 165,-43 197,-11",
				// Children alternate right, left, right, each a 45px row, nudged 10px down; a grandchild sits 100px further out.
				"item root 232,127", "item goal 332,137", "item left 132,137", "item challenge 332,182", "item deep 432,127",
				// The line to the first child: along the root's centre, then down to the child's.
				"fill 240,135 340,136 44FFFFFF", "fill 339,135 340,145 44FFFFFF",
				// Done: full border. Not done: faint border and a dimmed icon.
				"outline 229,124 251,146 FF333333", "outline 329,179 351,201 44333333");
		assertEquals("color 1.0,1.0,1.0,0.4", f.get(f.indexOf("item challenge 332,182") - 1));

		MC.screen.mouseClicked(340, 145, 0);
		assertDrawn(frame(0, 0), "outline 329,134 351,156 FF22FF22", "outline 330,135 350,155 4422FF22");
		MC.screen.mouseClicked(340, 190, 0);
		assertDrawn(frame(0, 0), "outline 329,179 351,201 44FF22FF");
	}

	@Test
	void dragPansAndTheWheelZoomsAroundTheCursorButNeitherOverTheTabListOrSidebar() {
		var child = adv("t:child", ROOT, TASK, "");
		open(List.of(ROOT, child), Map.of(ROOT.id(), progress(1, "x")));
		MC.screen.mouseClicked(400, 250, 0);
		MC.screen.mouseDragged(400, 250, 0, 10, 20);
		MC.screen.mouseDragged(150, 250, 0, 10, 20);
		assertDrawn(frame(0, 0), "item root 242,147");

		// The child, 100px right of the root, stays under the cursor as the zoom goes to 1.08.
		MC.screen.mouseScrolled(339, 144, 0, 1);
		assertDrawn(frame(0, 0), "fill 231,144 255,168 FF0D0D0D", "fill 339,155 363,179 FF0D0D0D");

		// The sidebar measures its height as it renders, so a frame comes between the click and the drag.
		MC.screen.mouseClicked(350, 165, 0);
		frame(0, 0);
		MC.screen.mouseDragged(400, 20, 0, 10, 20);
		MC.screen.mouseScrolled(400, 20, 0, 1);
		assertDrawn(frame(0, 0), "fill 231,144 255,168 FF0D0D0D");
	}

	@Test
	void hoveringAnIconShowsItsTitleUnlessTheTabListCoversIt() {
		var left = adv("t:left", ROOT, TASK, "");
		var right = adv("t:right", ROOT, TASK, "");
		open(List.of(ROOT, right, left), Map.of(ROOT.id(), progress(1, "x")));
		assertEquals("tooltip \"root\" 240,135", frame(240, 135).stream().filter(l -> l.startsWith("tooltip")).findFirst().orElse(null));
		// The left child lies at x 129-151, under the tab list.
		assertTrue(frame(140, 145).stream().noneMatch(l -> l.startsWith("tooltip")));
	}

	@Test
	void clickingAnAdvancementSelectsItAndTheSidebarShowsIt() {
		var child = adv("t:child", ROOT, GOAL, "Find it");
		open(List.of(ROOT, child), Map.of(ROOT.id(), progress(1, "x"), child.id(), progress(1, "a/b/found", "kept")));
		MC.screen.mouseClicked(340, 145, 0);
		assertEquals(1, MC.getSoundManager().played.size());
		var f = frame(0, 0);
		assertEquals(List.of("fill 290,10 470,102 EE080808", "fill 290,10 292,102 FF22FF22", "outline 290,10 470,102 22FFFFFF",
				"item child 300,20", "text \"child\" 322,24 FF22FF22", "text \"Find it\" 300,40 FFCCCCCC",
				"text \"✔ found\" 300,56 FF22FF22", "text \"○ kept\" 300,67 FF666666"), f.subList(f.lastIndexOf("scissor off") + 1, f.size()));

		MC.screen.mouseClicked(400, 250, 0);
		f = frame(0, 0);
		assertEquals("scissor off", f.get(f.size() - 1));
		assertEquals(1, MC.getSoundManager().played.size());
	}

	@Test
	void escapeOrTheAdvancementsKeyClosesTheScreenWhichDoesNotPause() {
		open(List.of(ROOT), Map.of(ROOT.id(), progress(1, "x")));
		assertFalse(MC.screen.isPauseScreen());
		assertFalse(MC.screen.keyPressed(65, 0, 0));
		assertNotNull(MC.screen);
		MC.screen.keyPressed(256, 0, 0);
		assertNull(MC.screen);
		MC.setScreen(new AdvancementsScreen());
		MC.screen.keyPressed(MC.options.keyAdvancements.getKey().getValue(), 0, 0);
		assertNull(MC.screen);
	}
}
