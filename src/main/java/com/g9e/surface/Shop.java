/*
 * Runs the shop screen, which shows fourteen option images five to a page, moved through by
 * horizontal swipes, with a cursor, a pay button and a back button. Init loads the bitmaps and
 * calls reset, then Update and Render run each frame while the touch callbacks change the shared
 * mode field. Modes go 0 (fade in) to 1 (idle), 1 to 2 (finger dragging), 2 to 3 (page sliding
 * away) or back to 1, and 1 to 5 (fade out), after which Free runs and the game returns to MENU.
 */
package com.g9e.surface;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.g9e.pick.GameDatas;
import com.g9e.pick.Logic;
import com.g9e.pick.MID;
import com.g9e.tools.STools;
import com.g9e.tools.Tools;
import com.g9e.tools.Utils;

public class Shop implements GameDatas {
	private Logic logic;
	private float index_x, move_x, touchX, lastTouchX;
	private int pageCount, noncePage;
	/**
	 * s_button is 20 while pay is held, 30 while back is held and -1 otherwise; s_cursor is the
	 * highlighted slot, 0 to 4, on the current page.
	 */
	private int s_button, s_cursor;
	private int bgAlpha;
	private int mode, timer;
	private int selectIndex;
	private boolean isTouchDown;
	private Bitmap bgBitmap, titleBitmap;
	private Bitmap[] frBitmap;
	private Bitmap back, cue, cursor, pay;
	private final String[] FR_R = { "shop/0.png", "shop/1.png", "shop/2.png",
			"shop/3.png", "shop/4.png", "shop/5.png", "shop/6.png",
			"shop/7.png", "shop/8.png", "shop/9.png", "shop/10.png",
			"shop/11.png", "shop/12.png", "shop/13.png" };
	private final int[] lifeNums = { 1, 11, 23, 47, 59, 71, 95, 107, 119, 143,
			179, 239, 299, 360 };

	// X0,Y0,X1,Y1
	private final float[] DRAG_RANGE = { 0, 250, WIDTH, 1049 };
	private final float[][] BUTTON_RANGE = { { 42, 250, 678, 459 },
			{ 42, 415, 678, 624 }, { 42, 580, 678, 789 },
			{ 42, 745, 678, 954 }, { 42, 910, 678, 1119 } };
	private final float[] PAY_RANGE = { 38, 1143, 282, 1257 };
	private final float[] BACK_RANGE = { 438, 1143, 682, 1257 };

	public Shop(Logic _logic) {
		logic = _logic;
	}

	public void reset() {
		mode = 0;
		timer = 0;
		selectIndex = -1;
		bgAlpha = 0;
		s_button = -1;
		s_cursor = 0;
		noncePage = 0;
		// Three pages hold images 0–4, 5–9 and 10–13, so the last page has only four slots.
		pageCount = 3;
	}

	public void Init() {
		bgBitmap = Utils.createImage("about/0.jpg");
		titleBitmap = Utils.createImage("shop/title.png");
		frBitmap = Utils.createImages(FR_R, FR_R.length);
		back = Utils.createImage("about/1.png");
		cue = Utils.createImage("shop/cue.png");
		cursor = Utils.createImage("shop/cursor.png");
		pay = Utils.createImage("shop/pay.png");
		reset();
	}

	public void Free() {
		bgBitmap = null;
		titleBitmap = null;
		for (int i = 0; i < frBitmap.length; i++)
			frBitmap[i] = null;
		back = null;
		cue = null;
		cursor = null;
		pay = null;
	}

	public void Render(Canvas g, Paint paint) {
		Tools.paintImage(g, bgBitmap, 0, 0, WIDTH, paint);
		Tools.paintRotateImage(
				g,
				titleBitmap,
				360F,
				100F,
				0F,
				titleBitmap.getWidth() / 2,
				titleBitmap.getHeight() / 2, paint);
		switch (mode) {
		case 0:
		case 1:
			paintOnePage(g, paint, noncePage, 0);
			break;
		case 2:
		case 3:
			paintOnePage(g, paint, noncePage, index_x);
			// A negative offset means a leftward drag, so the next page is drawn one screen width
			// to the right; otherwise the previous page is drawn to the left, with wraparound, so
			// from page 0 it is page (0+3-1)%3 = 2.
			if (index_x < 0)
				paintOnePage(g, paint, (noncePage + 1) % pageCount, index_x + WIDTH);
			else
				paintOnePage(g, paint, (noncePage + pageCount - 1) % pageCount, index_x
						- WIDTH);
			break;
		case 4:
		case 5:
			paintOnePage(g, paint, noncePage, 0);
			break;
		default:
			break;
		}
		g.drawBitmap(cue, 20, 1060, paint);
		STools.scaleButton(pay, 1, s_button == 20, 160,
				1200, 1F, 1F, g, paint);
		STools.scaleButton(back, 1, s_button == 30, 560,
				1200, 1F, 1F, g, paint);
		// Set after drawing, so the alpha applies to what this paint draws next frame, giving the
		// fade one frame of lag.
		paint.setAlpha(bgAlpha);
	}

	private void paintOnePage(Canvas g, Paint paint, int page, float dx) {
		for (int i = 0; i < 5; i++)
			if (page * 5 + i < frBitmap.length)
				STools.scaleButton(frBitmap[page * 5 + i], 1, s_button == page
						* 5 + i, 180 * 2 + dx, i * 165 + 320, 1F, 1F, g, paint);
		// The cursor sits 50 pixels above its slot's centre: slot 2 has its centre at y 650 and
		// the cursor at 600.
		g.drawBitmap(cursor, 520 + dx, s_cursor * 165 + 270, paint);
	}

	public void Update() {
		switch (mode) {
		case 0:
			bgAlpha = STools.AlphaType(1, bgAlpha, 30);
			if (bgAlpha >= 255)
				mode = 1;
			break;
		case 2:
			index_x += touchX - lastTouchX;
			// move_x sums the absolute distance moved, so a drag that goes out and back still
			// counts as movement in touchUp.
			move_x += Math.abs(touchX - lastTouchX);
			lastTouchX = touchX;
			if (!isTouchDown) {
				// Only offsets beyond 100 pixels turn the page; a release at -150 starts a slide
				// of -120 per frame, while one at -60 snaps back to mode 1.
				if (index_x < -100) {
					isTouchDown = false;
					move_x = -120;
					mode = 3;
				} else if (index_x > 100) {
					isTouchDown = false;
					move_x = 120;
					mode = 3;
				} else {
					index_x = 0;
					mode = 1;
				}
			}
			break;
		case 3:
			index_x += move_x;
			if (move_x < 0) {
				// Once the page has moved a full screen width, the offset resets and the next page
				// becomes current, so Render draws it at rest.
				if (index_x < -WIDTH) {
					index_x = 0;
					noncePage = (noncePage + 1) % pageCount;
					mode = 1;
					s_cursor = 0;
				}
			} else if (index_x > WIDTH) {
				index_x = 0;
				noncePage = (noncePage + pageCount - 1) % pageCount;
				mode = 1;
				s_cursor = 0;
			}
			break;
		case 5:
			bgAlpha = STools.AlphaType(0, bgAlpha, 50);
			// Fades by 50 per frame until alpha is 50 or less, then frees the bitmaps, so Render
			// must not run on this object after the state change.
			if (bgAlpha <= 50) {
				Free();
				logic.changeGameState(MENU);
			}
			break;
		}
	}

	/**
	 * 触屏消息
	 * 
	 * @param x
	 * @param y
	 */
	public void touchDown(float x, float y) {
		switch (mode) {
		case 1:
			if (Utils.IsPointInRect(x, y, DRAG_RANGE)) {
				isTouchDown = true;
				touchX = x;
				lastTouchX = x;
				move_x = 0;
				index_x = 0;
				mode = 2;
				// DRAG_RANGE ends at y 1049, above the pay and back areas starting at y 1143, so
				// the break only skips checks that could not match.
				break;
			}
			if (Utils.IsPointInRect(x, y, PAY_RANGE)) {
				isTouchDown = true;
				s_button = 20;
			}
			if (Utils.IsPointInRect(x, y, BACK_RANGE)) {
				isTouchDown = true;
				s_button = 30;
			}
			break;
		}
	}

	public void touchUp(float x, float y) {
		if (isTouchDown) {
			switch (mode) {
			case 1:
				if (Utils.IsPointInRect(x, y, BACK_RANGE)) {
					selectIndex = s_button;
					mode = 5;
				}
				if (Utils.IsPointInRect(x, y, PAY_RANGE)) {
					// Builds the option index from page and slot; page 1, slot 3 gives 8.
					selectIndex = s_cursor + noncePage * 5;
					MID.activity.pay.sendToPay(selectIndex);
				}
				break;
			case 2:
				// A touch that moved under 50 pixels in total counts as a tap and moves the cursor
				// to the slot under the finger; Update then sees the release with offset 0 and
				// returns to mode 1.
				if (move_x < 50)
					for (int i = 0; i < BUTTON_RANGE.length; i++)
						if (noncePage * 5 + i < frBitmap.length)
							if (Utils
									.IsPointInRect(x, y, BUTTON_RANGE[i])) {
								s_cursor = i;
								index_x = 0;
								break;
							}
				break;
			}
		}
		s_button = -1;
		isTouchDown = false;
	}

	public void touchMove(float x, float y) {
		if (isTouchDown) {
			touchX = x;
		}
	}

}
