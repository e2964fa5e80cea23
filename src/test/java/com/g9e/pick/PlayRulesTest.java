package com.g9e.pick;

import static org.junit.Assert.assertEquals;

import com.g9e.manager.CoinManager;
import com.g9e.manager.EnemyManager;
import com.g9e.manager.ItemManager;
import com.g9e.sprite.Crab;
import com.g9e.surface.Fight;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayRulesTest {

	/** One frame of the fight at the given score; the level it reaches. */
	static int frame(Fight fight, int score) {
		Logic.score = score;
		fight.Update();
		return fight.level;
	}

	@Test
	public void radiiLevelsAndTheFloor() throws Exception {
		MID mid = Launch.start();
		// the game stays on the menu; this test runs the fight's frames itself
		Fight fight = mid.canvas.logic.fight;
		fight.Init();
		Crab crab = fight.crab;
		for (int i = 0; i < 6; i++)
			fight.Update();
		// pickup radius 100, hit radius 120, item radius 80, about a point 64 px above the crab
		float top = crab.y + crab.dy - 64;
		CoinManager coins = new CoinManager(fight, 2);
		coins.Init();
		coins.create(0, crab.x, top - 101, 0, 1);
		coins.create(0, crab.x, top - 99, 0, 1);
		Logic.score = 0;
		coins.Update();
		assertEquals(1, Logic.score);
		EnemyManager enemies = new EnemyManager(fight, 2);
		enemies.Init();
		enemies.create(0, crab.x, top - 121, 0, 1);
		enemies.create(0, crab.x, top - 119, 0, 1);
		Logic.life = 5;
		enemies.Update();
		assertEquals(4, Logic.life);
		// the score passing 20, 45, ... raises the level, and the floor with it, up to 10
		assertEquals(0, frame(fight, 19));
		assertEquals(1, frame(fight, 20));
		assertEquals(-50, crab.dy, 0);
		assertEquals(1, frame(fight, 44));
		assertEquals(2, frame(fight, 45));
		for (int i = 0; i < 12; i++)
			frame(fight, 10000);
		assertEquals(10, fight.level);
		assertEquals(-500, crab.dy, 0);
		ItemManager items = new ItemManager(fight, 2);
		items.Init();
		top = crab.y + crab.dy - 64;
		items.create(0, crab.x, top - 81, 0, 20);
		items.create(0, crab.x, top - 79, 0, 3);
		items.Update();
		assertEquals(7, fight.level);
		assertEquals(-350, crab.dy, 0);
		// the level never drops below 0, and the floor goes back down
		items.create(0, crab.x, crab.y + crab.dy - 64 - 79, 0, 20);
		items.Update();
		assertEquals(0, fight.level);
		assertEquals(0, crab.dy, 0);
	}
}
