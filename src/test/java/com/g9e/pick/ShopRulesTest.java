package com.g9e.pick;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopRulesTest {

	@Test
	public void pagesWrapBothWaysAndOnlyShortTouchesOnItemsMoveTheCursor() throws Exception {
		MID mid = ShopTest.openShop();
		// right from the first page wraps to the third, left from the third to the first
		ShopTest.drag(mid, 300, 500, 600);
		ShopTest.pay(mid, "011");
		ShopTest.drag(mid, 500, 300, 600);
		ShopTest.pay(mid, "001");
		// a drag of 100 px or less springs back
		ShopTest.drag(mid, 500, 400, 600);
		ShopTest.pay(mid, "001");
		// a touch travelling under 50 px is a tap; 60 px is not
		ShopTest.drag(mid, 360, 390, 650);
		ShopTest.pay(mid, "003");
		ShopTest.drag(mid, 360, 420, 815);
		ShopTest.pay(mid, "003");
		// the third page's fifth row holds no item
		ShopTest.drag(mid, 300, 500, 600);
		Launch.tap(mid, 360, 815);
		ShopTest.pay(mid, "014");
		Launch.tap(mid, 360, 980);
		ShopTest.pay(mid, "014");
	}
}
