/*
 * Runs the main menu. The buttons grow in one after another, then the start and shop buttons bob
 * up and down. A released tap either toggles sound at once or starts a fade-out that frees the
 * menu's bitmaps and switches Logic to the fight, shop or about screen. TouchDown records which
 * button was pressed, and TouchUp acts only if the release lands on that same button.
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

public class Menu implements GameDatas {

	private Bitmap bgBitmap;
	private Bitmap startBitmap;
	private Bitmap aboutBitmap;
	private Bitmap shopBitmap;
	private Bitmap[] soundBitmaps;
	private final String[] SOUND_R = { "menu/sound0.png", "menu/sound1.png" };
	private int state;
	private float startScale;
	private float shopScale;
	private float aboutScale;
	private float soundScale;
	private int startState;
	private float start_indexY;
	/**
	 * Hit areas are indexed like buttonIndex: 0 start, 1 shop, 2 about, 3 sound, matching the
	 * checks in Render.
	 */
	private final float[][] TOUCH_RANGE = { { 188, 459, 532, 621 },
			{ 188, 659, 532, 821 }, { 20, 1114, 180, 1266 },
			{ 540, 1112, 700, 1268 } };
	/**
	 * selectIndex keeps the released button through the fade-out, while buttonIndex holds the
	 * current press and is cleared on every release.
	 */
	private int selectIndex;
	private int buttonIndex;
	private int bgAlpha;
	private Logic logic;
	private int timer;

	public Menu(Logic _logic) {
		this.logic = _logic;
	}

	public void reset() {
		state = 0;
		timer = 0;
		bgAlpha = 0;
		startScale = 0;
		aboutScale = 0;
		shopScale = 0;
		soundScale = 0;
		startState = 0;
		start_indexY = 0;
		selectIndex = -1;
		buttonIndex = -1;
	}

	public void Init() {
		bgBitmap = Utils.createImage("menu/bg.jpg");
		startBitmap = Utils.createImage("menu/start.png");
		aboutBitmap = Utils.createImage("menu/about.png");
		shopBitmap = Utils.createImage("menu/shop.png");
		soundBitmaps = Utils.createImages(SOUND_R, SOUND_R.length);
		reset();
	}

	public void Free() {
		bgBitmap = null;
		startBitmap = null;
		aboutBitmap = null;
		shopBitmap = null;
		for (int i = 0; i < soundBitmaps.length; i++) {
			soundBitmaps[i] = null;
		}
	}

	public void Render(Canvas g, Paint paint) {
		Tools.paintImage(g, bgBitmap, 0, 0, WIDTH, paint);
		STools.scaleButton(startBitmap, 1, buttonIndex == 0,
				360, 540 + start_indexY, startScale, startScale, g,
				paint);
		// Both sound images are drawn with the first image's centre, so they share one pivot.
		Tools.paintScaleImage(g, soundBitmaps[Logic.isSound ? 0 : 1], 620,
				1190, soundBitmaps[0].getWidth() / 2,
				soundBitmaps[0].getHeight() / 2, soundScale, soundScale, paint);
		STools.scaleButton(aboutBitmap, 1, buttonIndex == 2, 100,
				1190, aboutScale, aboutScale, g, paint);
		STools.scaleButton(shopBitmap, 1, buttonIndex == 1,
				360, 740 + start_indexY, shopScale, shopScale, g,
				paint);
		paint.setAlpha(bgAlpha);
	}

	public void Update() {
		switch (state) {
		case 0:
			bgAlpha = STools.AlphaType(1, bgAlpha, 30);
			// Staggered entrance: start begins growing on the second tick, sound and about on the
			// fourth, and shop on the sixth. When timer reaches 16, the menu moves to idle state
			// 1.
			if (timer > 0) {
				startScale = STools
						.ScaleType(0, startScale, 1, 0.2F);
			}
			if (timer > 2) {
				soundScale = STools
						.ScaleType(0, soundScale, 1, 0.2F);
				aboutScale = STools.ScaleType(0, aboutScale, 1, 0.2F);
			}
			if (timer >= 5) {
				shopScale = STools.ScaleType(0, shopScale, 1, 0.2F);
			}
			if (timer > 15) {
				state = 1;
				timer = 0;
			}
			timer++;
			break;
		case 1:
			// The bob rises 0.5 per tick for 24 ticks up to 12, then drops 1 per tick for 12 ticks
			// back to 0. The same offset moves the shop button too.
			if (startState == 0) {
				start_indexY += 0.5;
				if (start_indexY >= 12) {
					startState = 1;
				}
			} else if (startState == 1) {
				start_indexY -= 1;
				if (start_indexY <= 0) {
					startState = 0;
				}
			}
			break;
		case 2:
			bgAlpha = STools.AlphaType(0, bgAlpha, 50);
			if (bgAlpha <= 50) {
				Free();
				// TouchUp set selectIndex to 0, 1 or 2 before entering state 2, since the sound
				// button never starts a fade.
				switch (selectIndex) {
				case 0:
					logic.changeGameState(FIGHT);
					break;
				case 1:
					logic.changeGameState(SHOP);
					break;
				case 2:
					logic.changeGameState(ABOUT);
					break;
				default:
					break;
				}
			}
			break;
		default:
			break;
		}
	}

	public void TouchDown(float x, float y) {
		for (int i = 0; i < TOUCH_RANGE.length; i++) {
			if (Utils.IsPointInRect(x, y, TOUCH_RANGE[i])) {
				buttonIndex = i;
			}
		}
	}

	public void TouchUp(float x, float y) {
		if (buttonIndex != -1) {
			if (Utils.IsPointInRect(x, y, TOUCH_RANGE[buttonIndex])) {
				selectIndex = buttonIndex;
				switch (buttonIndex) {
				case 0:
				case 1:
				case 2:
					state = 2;
					timer = 0;
					break;
				case 3:
					Logic.isSound = !Logic.isSound;
					if (Logic.isSound) {
						logic.sound.playSound();
					} else {
						logic.sound.pauseSound();
					}
					break;
				default:
					break;
				}
			}
			buttonIndex = -1;
		}
	}

}
