/*
 * Checks the layout and drawing rules of the screen that takes the vanilla advancements screen's
 * place, each at the input where the rule changes: row spacing in a column, sidebar wrapping and
 * criteria order, tab-title cutting and the zoom's limits. Each test starts from ScreenTest's
 * reset, joins a world through ScreenTest.open, renders with Example.frame and matches the lines
 * GuiGraphics records.
 */
package me.welneza.perfectadvancements;

import static me.welneza.perfectadvancements.Example.*;
import static net.minecraft.advancements.AdvancementType.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.advancements.AdvancementHolder;

// The rules the jobs rest on, each where it bends.
class RulesTest extends ScreenTest {

	/**
	 * Shared with StartTest, so its 22px box sits at 229,124 and the positions below are read
	 * against it.
	 */
	static final AdvancementHolder ROOT = StartTest.ROOT;

	@Test
	void eachLeafTakesA45pxRowAndANodeIsPushedBelowTheLastInItsColumn() {
		var first = adv("t:first", ROOT, TASK, "");
		var left = adv("t:left", ROOT, TASK, "");
		// Two leaves: centred on its 90px block it would sit at y 32, above first's row plus 45.
		var pair = adv("t:pair", ROOT, TASK, "");
		var a = adv("t:a", pair, TASK, "");
		var b = adv("t:b", pair, TASK, "");
		// Only the root needs progress to get a tab; children without progress are still laid out,
		// drawn as not done.
		open(List.of(ROOT, first, left, pair, a, b), Map.of(ROOT.id(), progress(1, "x")));
		// In the right column, first sits at y 137 and pair is pushed to 137 + 45 = 182. Left is
		// alone on the left at 137. Pair's children a and b sit 100px further right and 45px
		// apart.
		assertDrawn(frame(0, 0), "item first 332,137", "item left 132,137", "item pair 332,182", "item a 432,149", "item b 432,194");
	}

	@Test
	void theSidebarWrapsItsTextAndShowsEightCriteriaCompletedFirst() {
		String[] criteria = {"r1", "r2", "r3", "r4", "r5", "r6", "c1", "c2", "c3", "c4"};
		var p = progress(0, criteria);
		// Only c1 to c4 are granted, and they are named after r1 to r6, so the sidebar's
		// completed-first order differs from the criteria's own order.
		for(int i = 6; i < 10; i++) p.grantProgress(criteria[i]);
		var child = adv("t:long_title", ROOT, TASK, "A description that takes three lines of the sidebar's width");
		open(List.of(ROOT, child), Map.of(ROOT.id(), progress(1, "x"), child.id(), p));
		// 340,145 is the centre of the first right child's box, which spans 329,134 to 351,156.
		MC.screen.mouseClicked(340, 145, 0);
		var f = frame(0, 0);
		// Dropping the tab's white title at 28,13 leaves only sidebar text. Lines sit 11px apart,
		// with done criteria first in green, then remaining ones until there are eight, so r5 and
		// r6 are not drawn.
		assertEquals(List.of("text \"long_title\" 322,24 FF0078D4", "text \"A description that takes\" 300,40 FFCCCCCC",
				"text \"three lines of the\" 300,51 FFCCCCCC", "text \"sidebar's width\" 300,62 FFCCCCCC",
				"text \"✔ c1\" 300,78 FF22FF22", "text \"✔ c2\" 300,89 FF22FF22", "text \"✔ c3\" 300,100 FF22FF22", "text \"✔ c4\" 300,111 FF22FF22",
				"text \"○ r1\" 300,122 FF666666", "text \"○ r2\" 300,133 FF666666", "text \"○ r3\" 300,144 FF666666", "text \"○ r4\" 300,155 FF666666"),
				f.stream().filter(l -> l.startsWith("text") && !l.endsWith(" 28,13 FFFFFFFF")).toList());
		// The panel ends 35px below the last line, 155 + 35 = 190, as StartTest's ends at 67 + 35
		// = 102.
		assertDrawn(f, "fill 290,10 470,190 EE080808");
	}

	@Test
	void aTabTitleWiderThanTheListIsCutToMakeRoomForDots() {
		// 25 glyphs of 6px fit in 190 - 35; 26 are cut to fit 190 - 45.
		var fits = adv("a:title_that_has_25_chars_x", null, TASK, "");
		// At 6px a glyph this title is 156px, one glyph over the 155 that fits.
		var cut = adv("b:title_that_has_26_chars_xy", null, TASK, "");
		open(List.of(fits, cut), Map.of(fits.id(), progress(1, "x"), cut.id(), progress(1, "x")));
		// 145 / 6 gives 24 glyphs, ending at the underscore, before the dots. The a tab comes
		// first and is marked in white; b is grey one row down.
		assertDrawn(frame(0, 0), "text \"title_that_has_25_chars_x\" 28,13 FFFFFFFF", "text \"title_that_has_26_chars_...\" 28,47 FF888888");
	}

	@Test
	void theZoomStaysWithin04And15() {
		open(List.of(ROOT), Map.of(ROOT.id(), progress(1, "x")));
		// The cursor on the content's origin keeps the root's corner in place.
		MC.screen.mouseScrolled(229, 124, 0, 20);
		// At the upper limit, the 22px box is 22 × 1.5 = 33px wide.
		assertDrawn(frame(0, 0), "fill 229,124 262,157 FF0D0D0D");
		MC.screen.mouseScrolled(229, 124, 0, -30);
		// At the lower limit, 22 × 0.4 = 8.8, which the pose rounds to 9.
		assertDrawn(frame(0, 0), "fill 229,124 238,133 FF0D0D0D");
	}
}
