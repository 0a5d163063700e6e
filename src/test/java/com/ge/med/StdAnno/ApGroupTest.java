/*
 * Checks ApGroup on an MRApStyle. Showing or hiding a group passes its state down to the groups
 * under it, which decides whether area 7 has its window line. A group's display name follows the
 * "lang" run-time variable, with English as fallback. Child groups are walked in order and
 * compared by their order.
 */
package com.ge.med.StdAnno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import org.junit.Test;

public class ApGroupTest {

	@Test
	public void hidesAndShowsGroupsRecursively() {
		MRApStyle style = new MRApStyle();
		style.setValueAccessor(MRApStyleTest.accessor(new HashMap<>()));
		style.build(style);
		ApGroup all = style.getGroup("all");
		assertTrue(all.getGroupState());                 // hidden until shown
		assertTrue(style.getAreaText(7).isEmpty());

		// Showing "all" clears the hidden state of the groups under it, such as Windowing, and
		// area 7 gains its window line.
		all.setGroupState(false);
		assertFalse(style.getGroup("Windowing").getGroupState());
		assertEquals("W =    50 L =   400 ", style.getAreaText(7).get(0));

		style.getGroup("none").setGroupState(true);      // hides Graphic_Results and Windowing
		assertTrue(style.getGroup("Windowing").getGroupState());
		assertFalse(style.getGroup("Scan_Date").getGroupState());
		// Hiding "none" leaves the first line of area 7 as a null entry rather than removing it
		// from the list.
		assertNull(style.getAreaText(7).get(0));
	}

	@Test
	public void namesPerLanguageAndOrder() {
		MRApStyle style = new MRApStyle();
		ApGroup top = style.getGroup("Top_Marker");
		assertEquals("top", top.getCurrentI18n());
		style.setRTVar("lang", "fr_FR");
		assertEquals("haut", top.getCurrentI18n());
		style.setRTVar("lang", "ru_RU");
		assertEquals("\u0432\u0435\u0440\u0445", top.getCurrentI18n());
		style.setRTVar("lang", "sv_SE");                // no row of its own: English
		assertEquals("top", top.getCurrentI18n());

		ApGroup none = style.getGroup("none");
		// getFirstChildGroup restarts the walk and getNextChildGroup moves it on, so the walk
		// position is kept between calls and null marks the end.
		assertEquals("Graphic_Results", none.getFirstChildGroup().getGroupName());
		assertEquals("Windowing", none.getNextChildGroup().getGroupName());
		assertNull(none.getNextChildGroup());
		assertTrue(none.getFirstChildGroup().compareTo(top) > 0);   // 21 after 10
	}
}
