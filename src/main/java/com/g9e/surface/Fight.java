/*
 * Runs one round of play. After a fade-in, each Update tick spawns coins, enemies and items
 * through three managers at rates chosen by level, then updates them along with the crab. The
 * level rises once Logic.score passes a growing threshold. Touches go to the crab during play and
 * to the pause, continue or game-over handling depending on state. Init must run first because
 * Render, Update and Free all use the bitmaps and managers it creates.
 */
package com.g9e.surface;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.g9e.manager.CoinManager;
import com.g9e.manager.EnemyManager;
import com.g9e.manager.ItemManager;
import com.g9e.pick.GameDatas;
import com.g9e.pick.Logic;
import com.g9e.sprite.Crab;
import com.g9e.tools.STools;
import com.g9e.tools.Tools;
import com.g9e.tools.Utils;

/**
 * States: 0 fade-in, 1 play, 2 paused, 3 game-over screen waiting for a tap, 4 fade-out back to
 * the menu.
 */
public class Fight implements GameDatas {

	private int state;
	private Bitmap bg[];
	private final String[] BG_R = { "bg/0.jpg", "bg/1.png" };
	private float bgY;
	private int timer;
	private Bitmap life;
	private Bitmap score;
	private Bitmap num;
	private Bitmap pause;
	private Bitmap con;
	private Bitmap over;
	/**
	 * Hit areas for the pause button, drawn at 660, 68, and for the continue button, drawn at 360,
	 * 640 while paused.
	 */
	private final float[] PAUSE_RANGE = { 612, 20, 708, 116 };
	private final float[] CON_RANGE = { 108, 568, 612, 712 };
	private int selectIndex;
	private boolean isPause;
	private EnemyManager eManager;
	private CoinManager cManager;
	private Logic logic;
	private int bgAlpha;
	/**
	 * Counts level-ups without the cap of 10 that applies to level, so the score threshold keeps
	 * rising after level stops.
	 */
	private int totalLevel;
	public boolean isOver;
	public Crab crab;
	public int level;
	private ItemManager iManager;

	public Fight(Logic _logic) {
		this.logic = _logic;
	}

	public void reset() {
		state = 0;
		timer = 0;
		bgAlpha = 0;
		isPause = false;
		isOver = false;
		selectIndex = -1;
		bgY = 0;
		level = 0;
		totalLevel = 0;
		// reset also zeroes the shared static score, so a new round starts from zero points.
		Logic.score = 0;
	}

	public void Init() {
		cManager = new CoinManager(this, 100);
		eManager = new EnemyManager(this, 100);
		iManager = new ItemManager(this, 10);
		crab = new Crab(logic);
		bg = Utils.createImages(BG_R, BG_R.length);
		life = Utils.createImage("fight/life.png");
		score = Utils.createImage("fight/score.png");
		num = Utils.createImage("fight/num.png");
		pause = Utils.createImage("fight/pause.png");
		con = Utils.createImage("fight/continue.png");
		over = Utils.createImage("fight/over.png");
		cManager.Init();
		eManager.Init();
		iManager.Init();
		reset();
	}

	public void Free() {
		for (int i = 0; i < bg.length; i++) {
			bg[i] = null;
		}
		life = null;
		score = null;
		num = null;
		pause = null;
		con = null;
		over = null;
		cManager.Free();
		eManager.Free();
		iManager.Free();
		crab.Free();
	}

	/**
	 * Raises the foreground and the crab by 50 pixels per level; at level 3, bgY is -150, so bg[1]
	 * is drawn at y 930.
	 */
	public void setFloor() {
		bgY = level * -50;
		crab.setPostionY(level * -50);
	}

	public void Render(Canvas g, Paint paint) {
		g.drawBitmap(bg[0], 0, 0, paint);
		g.drawBitmap(bg[1], 0, 1080 + bgY, paint);
		crab.Render(g, paint);
		cManager.Render(g, paint);
		eManager.Render(g, paint);
		iManager.Render(g, paint);
		g.drawBitmap(life, 20, 30, paint);
		Tools.paintNum2(g, num, 100, 40, Logic.life, 1, paint);
		g.drawBitmap(score, 220, 10, paint);
		Tools.paintNum2(g, num, 420, 40, Logic.score, 1, paint);
		STools.scaleButton(pause, 1, selectIndex == 0, 660, 68, 1,
				1, g, paint);
		if (isPause) {
			paint.setAlpha(120);
			g.drawRect(0, 0, WIDTH, HEIGHT, paint);
			paint.setAlpha(255);
			STools.scaleButton(con, 1, selectIndex == 1,
					360, 640, 1, 1, g, paint);
		}
		if (isOver) {
			paint.setAlpha(120);
			g.drawRect(0, 0, WIDTH, HEIGHT, paint);
			paint.setAlpha(255);
			Tools.paintScaleImage(g, over, 260, 640,
					over.getWidth() / 2, over.getHeight() / 2, 1, 1, paint);
			Tools.paintNum2(g, num, 460, 630, Logic.score, 1, paint);
		}
		paint.setAlpha(bgAlpha);
	}

	public void Update() {
		switch (state) {
		case 0:
			bgAlpha = STools.AlphaType(1, bgAlpha, 50);
			if (bgAlpha >= 255) {
				state = 1;
				timer = 0;
			}
			break;
		case 1:
			// Levels 0 and 1 share the slowest spawn rates, and levels 4 to 10 all fall to the
			// default case. Because timer is 0 when play starts, every modulo check fires on the
			// first tick, so a coin and an enemy appear at once.
			switch (level) {
			case 0:
			case 1:
				if (timer % 20 == 0) {
					int id = Utils.getARandomInt(0, 1);
					cManager.create(id, Utils.getARandomInt(0, WIDTH),
							Utils.getARandomInt(-50, 0), Utils.getARandomInt(
									10, 15), id + 1);
				}
				if (timer % 25 == 0) {
					eManager.create(0, Utils.getARandomInt(0, WIDTH),
							Utils.getARandomInt(-50, 0), Utils.getARandomInt(
									15, 20), 1);
				}
				break;
			case 2:
				if (timer % 15 == 0) {
					int id = Utils.getARandomInt(0, 2);
					cManager.create(id, Utils.getARandomInt(0, WIDTH),
							Utils.getARandomInt(-50, 0), Utils.getARandomInt(
									15, 25), id + 1);
				}
				if (timer % 20 == 0) {
					eManager.create(0, Utils.getARandomInt(0, WIDTH),
							Utils.getARandomInt(-50, 0), Utils.getARandomInt(
									20, 30), 1);
				}
				// Items first appear from level 2, once every 200 ticks.
				if (timer % 200 == 0) {
					iManager.create(0, Utils.getARandomInt(0, WIDTH),
							Utils.getARandomInt(-50, 0), Utils.getARandomInt(
									25, 30), 1);
				}
				break;
			case 3:
				if (timer % 10 == 0) {
					int id = Utils.getARandomInt(0, 2);
					cManager.create(id, Utils.getARandomInt(0, WIDTH),
							Utils.getARandomInt(-50, 0), Utils.getARandomInt(
									15, 25), id + 1);
				}
				if (timer % 15 == 0) {
					eManager.create(0, Utils.getARandomInt(0, WIDTH),
							Utils.getARandomInt(-50, 0), Utils.getARandomInt(
									15, 35), 1);
				}
				if (timer % 150 == 0) {
					iManager.create(0, Utils.getARandomInt(0, WIDTH),
							Utils.getARandomInt(-50, 0), Utils.getARandomInt(
									25, 30), 1);
				}
				break;
			default:
				if (timer % 10 == 0) {
					int id = Utils.getARandomInt(0, 2);
					cManager.create(id, Utils.getARandomInt(0, WIDTH),
							Utils.getARandomInt(-50, 0), Utils.getARandomInt(
									15, 25), id + 1);
				}
				if (timer % 10 == 0) {
					eManager.create(0, Utils.getARandomInt(0, WIDTH),
							Utils.getARandomInt(-50, 0), Utils.getARandomInt(
									15, 35), 1);
				}
				if (timer % 100 == 0) {
					iManager.create(0, Utils.getARandomInt(0, WIDTH),
							Utils.getARandomInt(-50, 0), Utils.getARandomInt(
									25, 30), 1);
				}
				break;
			}
			timer++;
			// The threshold is 25 * totalLevel + 20, which gives 20 for the first level-up and
			// then 45, 70 and so on. For example, with totalLevel 1 the round levels up at 45
			// points, the score becomes 46 and the next threshold is 70.
			if (Logic.score != 0 && Logic.score >= (totalLevel * 20 + 20) + (totalLevel * 5)) {
				Logic.score = Logic.score + 1;
				this.level++;
				totalLevel++;
				if (this.level >= 10) {
					this.level = 10;
				}
				setFloor();
			}
			crab.Update();
			cManager.Update();
			eManager.Update();
			iManager.Update();
			logic.mc.shockScreen();
			break;
		case 4:
			bgAlpha = STools.AlphaType(0, bgAlpha, 50);
			// The switch happens once alpha is at or below 50, not at 0.
			if (bgAlpha <= 50) {
				Free();
				logic.changeGameState(MENU);
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Update has no branch for state 3, so spawning and sprite updates stop there. Render keeps
	 * drawing the overlay because isOver is set.
	 */
	public void gameOver() {
		Logic.life = 1;
		isOver = true;
		state = 3;
		timer = 0;
	}

	public void touchDown(float x, float y) {
		switch (state) {
		case 1:
			crab.touchDown(x, y);
			if (Utils.IsPointInRect(x, y, PAUSE_RANGE)) {
				selectIndex = 0;
			}
			break;
		case 2:
			if (Utils.IsPointInRect(x, y, CON_RANGE)) {
				selectIndex = 1;
			}
			break;
		// On the game-over screen a press anywhere counts, so touchUp in state 3 only checks that
		// a press was recorded.
		case 3:
			selectIndex = 2;
			break;
		default:
			break;
		}
	}

	public void touchUp(float x, float y) {
		switch (state) {
		case 1:
			crab.touchUp(x, y);
			// A pause only happens when both the press and the release fall inside PAUSE_RANGE;
			// any release clears the press.
			if (selectIndex != -1) {
				if (Utils.IsPointInRect(x, y, PAUSE_RANGE)) {
					state = 2;
					isPause = true;
				}
				selectIndex = -1;
			}
			break;
		// Update has no branch for state 2, so play stays frozen until the continue press is
		// released inside CON_RANGE.
		case 2:
			if (selectIndex != -1) {
				if (Utils.IsPointInRect(x, y, CON_RANGE)) {
					state = 1;
					isPause = false;
				}
				selectIndex = -1;
			}
			break;
		case 3:
			if (selectIndex != -1) {
				state = 4;
				timer = 0;
				selectIndex = -1;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Moves are forwarded to the crab in every state, unlike presses and releases.
	 */
	public void touchMove(float x, float y) {
		crab.touchMove(x, y);
	}

}
