/*
 * Shows a static info screen with a back button. Update fades the paint alpha in, waits for a tap
 * on the back button, then fades out, frees its bitmaps and hands control back to the menu through
 * Logic. Init must run before Render, since Render reads the loaded bitmaps. A press only counts
 * when touchDown and touchUp both land inside TOUCH_RANGE.
 */
package com.g9e.surface;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.g9e.pick.GameDatas;
import com.g9e.pick.Logic;
import com.g9e.tools.STools;
import com.g9e.tools.Tools;
import com.g9e.tools.Utils;

public class About implements GameDatas {

	private Bitmap bgBitmap;
	private Bitmap titleBitmap;
	private int bgAlpha;
	private Bitmap backBitmap;
	/**
	 * Hit area for the back button that Render draws at 560, 1200; it is passed to
	 * Utils.IsPointInRect in both touch handlers.
	 */
	private final float[] TOUCH_RANGE = { 407, 1128, 713, 1272 };
	private int state;
	private int selectIndex;
	private Logic logic;
	private int timer;

	public About(Logic _logic) {
		this.logic = _logic;
	}

	public void reset() {
		state = 0;
		timer = 0;
		selectIndex = -1;
		bgAlpha = 0;
	}

	public void Init() {
		bgBitmap = Utils.createImage("about/0.jpg");
		titleBitmap = Utils.createImage("about/title.png");
		backBitmap = Utils.createImage("about/1.png");
		reset();
	}

	public void Free() {
		bgBitmap = null;
		titleBitmap = null;
		backBitmap = null;
	}

	public void Render(Canvas g, Paint paint) {

		Tools.paintImage(g, bgBitmap, 0, 0, WIDTH, paint);
		Tools.paintRotateImage(g, titleBitmap, 360, 100, 0,
				titleBitmap.getWidth() / 2, titleBitmap.getHeight() / 2, paint);
		STools.scaleButton(backBitmap, 1, selectIndex == 0, 560,
				1200, 1, 1, g, paint);
		// The alpha is set after drawing, so it only affects later drawing with this paint and not
		// the images drawn in this call.
		paint.setAlpha(bgAlpha);
	}

	/**
	 * State 0 fades in by 30 per tick, 1 waits for the back tap, 2 fades out by 50 and then
	 * returns to the menu.
	 */
	public void Update() {
		switch (state) {
		case 0:
			bgAlpha = STools.AlphaType(1, bgAlpha, 30);
			if (bgAlpha >= 255) {
				state = 1;
			}
			break;
		case 2:
			bgAlpha = STools.AlphaType(0, bgAlpha, 50);
			if (bgAlpha <= 0) {
				Free();
				logic.changeGameState(MENU);
			}
			break;

		default:
			break;
		}
	}

	public void touchDown(float x, float y) {
		if (Utils.IsPointInRect(x, y, TOUCH_RANGE)) {
			selectIndex = 0;
		}
	}

	public void touchUp(float x, float y) {
		if (selectIndex != -1) {
			if (Utils.IsPointInRect(x, y, TOUCH_RANGE)) {
				state=2;
				timer=0;
			}
			selectIndex = -1;
		}
	}
}
