package com.g9e.pick;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopTest {

	/** A finger from (x0, y) to (x1, y), then time for the page to settle. */
	static void drag(MID mid, float x0, float x1, float y) throws InterruptedException {
		Launch.touch(mid, MotionEvent.ACTION_DOWN, x0, y);
		Launch.touch(mid, MotionEvent.ACTION_MOVE, x1, y);
		Launch.touch(mid, MotionEvent.ACTION_UP, x1, y);
		Thread.sleep(600);
	}

	/** Taps Pay: the stand-in answers unpaid, and the toast names the item billed. */
	static void pay(MID mid, String index) throws InterruptedException {
		Launch.tap(mid, 160, 1200);
		assertEquals("购买道具：[" + index + "] 失败！", ShadowToast.getTextOfLatestToast());
	}

	static MID openShop() throws InterruptedException {
		MID mid = Launch.start();
		Launch.tap(mid, 360, 740);
		Launch.await(() -> mid.canvas.logic.gameState == GameDatas.SHOP);
		// the shop fades in
		Thread.sleep(700);
		return mid;
	}

	@Test
	public void payBillsTheItemUnderTheCursorAndAPaidAnswerAddsItsLives() throws Exception {
		MID mid = openShop();
		drag(mid, 500, 300, 600);
		Launch.tap(mid, 360, 650);
		pay(mid, "008");
		mid.pay.billingCallback.onResult(3, "008", null);
		assertEquals("购买道具：[008] 取消！", ShadowToast.getTextOfLatestToast());
		assertEquals(1, Logic.life);
		// only a test gives a paid answer
		mid.pay.billingCallback.onResult(1, "008", null);
		assertEquals(1 + 107, Logic.life);
		assertEquals(1 + 107, Launch.saved(mid));
		assertEquals("购买道具：[008] 成功！", ShadowToast.getTextOfLatestToast());
		Launch.tap(mid, 560, 1200);
		Launch.await(() -> mid.canvas.logic.gameState == GameDatas.MENU);
	}
}
