/*
 * Builds a RoboMenu for the launched activity and checks that onCreateOptionsMenu accepts it and
 * adds exactly one item, titled Settings.
 */
package com.g9e.pick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OptionsMenuTest {

	@Test
	public void optionsMenuHoldsSettings() throws Exception {
		MID mid = Launch.start();
		Menu menu = new RoboMenu(mid);
		// A true return is what lets Android show the menu.
		assertTrue(mid.onCreateOptionsMenu(menu));
		assertEquals(1, menu.size());
		assertEquals("Settings", menu.getItem(0).getTitle().toString());
	}
}
