/*
 * Checks a fresh start: the menu shows, one life is held and written to Save, and the track plays.
 * Once the buttons have grown in, one pixel from each of four menu buttons must match its expected
 * colour.
 */
package com.g9e.pick;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.g9e.tools.Sound;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	@Test
	public void firstStartShowsTheMenuWithOneLifeAndTheTrack() throws Exception {
		MID mid = Launch.start();
		assertEquals(GameDatas.MENU, mid.canvas.logic.gameState);
		assertEquals(1, Logic.life);
		assertEquals(1, Launch.saved(mid));
		assertTrue(Sound.bgMedia.isPlaying());
		// the menu's buttons grow in: Start, Shop, About and Sound (on) show on the screen
		Thread.sleep(1500);
		// Each sampled point lies inside one button as drawn at full size: Start, Shop, About,
		// then Sound.
		int[] buttons = { Launch.pixel(250, 480), Launch.pixel(250, 680), Launch.pixel(40, 1140),
				Launch.pixel(560, 1140) };
		assertArrayEquals(new int[] { 0x28A03C, 0xE69614, 0x7850C8, 0x28AA46 }, buttons);
	}
}
