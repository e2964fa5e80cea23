/*
 * Plays one game from the menu: it buys lives, starts the fight and waits for coins and enemies to
 * be drawn. It drags the crab past both screen edges, then pauses and runs its own coin and enemy
 * managers to check the score, lost lives, the save file and the shock counter. Finally an enemy
 * takes every remaining life, and the game-over screen leads back to the menu.
 */
package com.g9e.pick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import com.g9e.manager.CoinManager;
import com.g9e.manager.EnemyManager;
import com.g9e.sprite.Crab;
import com.g9e.surface.Fight;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayTest {

	/** Whether the screen above the floor shows that colour. */
	static boolean shows(int colour) {
		// Samples every fourth pixel across rows 150 to 999, so any sprite at least 4 px wide in
		// that band is found.
		for (int y = 150; y < 1000; y += 4)
			for (int x = 0; x < 720; x += 4)
				if (Launch.pixel(x, y) == colour)
					return true;
		return false;
	}

	@Test
	public void theCrabCatchesCoinsAndAnEnemyEndsTheGame() throws Exception {
		MID mid = Launch.start();
		// bought lives, so that the enemies that fall do not end the game early
		mid.pay.billingCallback.onResult(1, "014", null);
		Launch.tap(mid, 360, 540);
		Launch.await(() -> mid.canvas.logic.gameState == GameDatas.FIGHT);
		// small or medium coins and enemies fall
		Launch.await(() -> (shows(0xFAD228) || shows(0xFABE1E)) && shows(0xC81414));
		Fight fight = mid.canvas.logic.fight;
		Crab crab = fight.crab;
		Launch.touch(mid, MotionEvent.ACTION_DOWN, 360, 1200);
		Launch.touch(mid, MotionEvent.ACTION_MOVE, 160, 1200);
		Launch.await(() -> crab.x == 160);
		// Moves past the screen edge are clamped, so -400 leaves the crab at 0 and 1000 leaves it
		// at 720.
		Launch.touch(mid, MotionEvent.ACTION_MOVE, -400, 1200);
		Launch.await(() -> crab.x == 0);
		Launch.touch(mid, MotionEvent.ACTION_MOVE, 1000, 1200);
		Launch.await(() -> crab.x == 720);
		Launch.touch(mid, MotionEvent.ACTION_UP, 1000, 1200);
		// Pause freezes the fight
		Launch.tap(mid, 660, 68);
		// The copy taken just after Pause must still match the screen 300 ms later, so no frame
		// changed it.
		Bitmap frozen = Launch.screen.copy(Bitmap.Config.ARGB_8888, false);
		Thread.sleep(300);
		assertTrue(Launch.screen.sameAs(frozen));
		int score = Logic.score, life = Logic.life;
		// This point, 64 px above the crab and raised by the floor offset dy, is where pickups and
		// hits are measured from; 50 px above it lies inside both the 100 px pickup radius and the
		// 120 px hit radius.
		float top = crab.y + crab.dy - 64;
		CoinManager coins = new CoinManager(fight, 1);
		coins.Init();
		coins.create(2, crab.x, top - 50, 0, 20);
		coins.Update();
		assertEquals(score + 20, Logic.score);
		EnemyManager enemies = new EnemyManager(fight, 2);
		enemies.Init();
		enemies.create(0, crab.x, top - 50, 0, 1);
		enemies.Update();
		assertEquals(life - 1, Logic.life);
		assertEquals(life - 1, Launch.saved(mid));
		// shockCounter is private in GameCanvas, so it is read by reflection; a positive value
		// shows that the hit set it.
		Field shock = GameCanvas.class.getDeclaredField("shockCounter");
		shock.setAccessible(true);
		assertTrue(shock.getInt(mid.canvas) > 0);
		// Continue: the score raises the level and the floor
		Launch.tap(mid, 360, 640);
		// Each level lowers dy by 50, so level 2 must give a dy of -100.
		Launch.await(() -> fight.level > 0 && crab.dy == fight.level * -50);
		// 114 is the 64 px offset plus 50 px, so this enemy lands inside the hit radius with
		// damage equal to every remaining life.
		enemies.create(0, crab.x, crab.y + crab.dy - 114, 0, Logic.life);
		enemies.Update();
		assertTrue(fight.isOver);
		assertEquals(1, Logic.life);
		assertEquals(1, Launch.saved(mid));
		// the game-over screen shows the score
		Launch.await(() -> Launch.pixel(150, 600) == 0xC82828 && Launch.pixel(463, 633) == 0xFFFFFF);
		Launch.tap(mid, 360, 900);
		Launch.await(() -> mid.canvas.logic.gameState == GameDatas.MENU);
	}
}
