/*
 * Drives the activity's lifecycle through Launch.controller. It checks that Sound.bgMedia pauses
 * on pause and plays again on resume while sound is on. Once the menu's sound button turns sound
 * off, the track stays paused after resume.
 */
package com.g9e.pick;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.g9e.tools.Sound;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PauseResumeTest {

	@Test
	public void pausingTheActivityPausesTheTrackWhenSoundIsOn() throws Exception {
		MID mid = Launch.start();
		Launch.controller.pause();
		assertFalse(Sound.bgMedia.isPlaying());
		Launch.controller.resume();
		assertTrue(Sound.bgMedia.isPlaying());
		// HOME reaches GameCanvas.keyPressed
		Launch.key(mid, KeyEvent.KEYCODE_HOME);
		assertFalse(Sound.bgMedia.isPlaying());
		Launch.controller.pause().resume();
		assertTrue(Sound.bgMedia.isPlaying());
		// with sound off, resuming leaves the track paused
		Launch.tap(mid, 620, 1190);
		Launch.controller.pause().resume();
		assertFalse(Sound.bgMedia.isPlaying());
	}
}
