/*
 * Taps the menu's sound button twice. It checks that the background track pauses and then plays
 * again, that the button's pixel turns red and then green, and that the game stays on the menu
 * throughout.
 */
package com.g9e.pick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.g9e.tools.Sound;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SoundTest {

	@Test
	public void soundButtonPausesAndRestartsTheTrack() throws Exception {
		MID mid = Launch.start();
		Launch.tap(mid, 620, 1190);
		assertFalse(Sound.bgMedia.isPlaying());
		// sound1, the off image, shows
		Launch.await(() -> Launch.pixel(560, 1140) == 0xC82828);
		Launch.tap(mid, 620, 1190);
		assertTrue(Sound.bgMedia.isPlaying());
		// 0x28AA46 is the same sound-on colour that StartTest expects at this pixel.
		Launch.await(() -> Launch.pixel(560, 1140) == 0x28AA46);
		assertEquals(GameDatas.MENU, mid.canvas.logic.gameState);
	}
}
