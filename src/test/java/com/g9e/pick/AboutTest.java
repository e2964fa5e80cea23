package com.g9e.pick;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AboutTest {

	@Test
	public void aboutOpensAndBackReturnsToTheMenu() throws Exception {
		MID mid = Launch.start();
		Launch.tap(mid, 100, 1190);
		Launch.await(() -> mid.canvas.logic.gameState == GameDatas.ABOUT);
		// a press on Back released outside it does nothing
		Launch.touch(mid, MotionEvent.ACTION_DOWN, 560, 1200);
		Launch.touch(mid, MotionEvent.ACTION_UP, 560, 1000);
		Thread.sleep(500);
		assertEquals(GameDatas.ABOUT, mid.canvas.logic.gameState);
		Launch.tap(mid, 560, 1200);
		Launch.await(() -> mid.canvas.logic.gameState == GameDatas.MENU);
		// so does a press on a menu button released outside it
		Launch.touch(mid, MotionEvent.ACTION_DOWN, 360, 540);
		Launch.touch(mid, MotionEvent.ACTION_UP, 360, 1000);
		Thread.sleep(500);
		assertEquals(GameDatas.MENU, mid.canvas.logic.gameState);
		// on a 960 px screen with bars of 160 (of 1280) above and below, the game shows in
		// 120..840, and a tap near the foot of About, where it is drawn, opens it
		MID.SH = 960;
		MID.GH1 = MID.GH2 = 160;
		Thread.sleep(500);
		assertEquals(0x7850C8, Launch.pixel(40, 828));
		Launch.tap(mid, 40, 828);
		Launch.await(() -> mid.canvas.logic.gameState == GameDatas.ABOUT);
	}
}
