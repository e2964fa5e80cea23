/*
 * Works as a state machine over four screens. Init loads saved data, creates the sound and each
 * screen, starts playback and enters MENU. From then on, gameState picks which screen receives
 * Update and touch calls. Switch screens with changeGameState, because it also runs the target
 * screen's Init. The static life is also changed by the purchase callback in Pay.
 */
package com.g9e.pick;

import com.g9e.surface.About;
import com.g9e.surface.Fight;
import com.g9e.surface.Menu;
import com.g9e.surface.Shop;
import com.g9e.tools.RMS;
import com.g9e.tools.Sound;

public class Logic implements GameDatas {
	public static int life;
	public static int score;
	public GameCanvas mc;
	public Menu menu;
	public About about;
	public Shop shop;
	public Fight fight;
	public static boolean isSound;//游戏音效
	public int gameState; //游戏状态
	public Sound sound;
	
	public Logic(GameCanvas gameCanvas) {
		this.mc = gameCanvas;
	}

	/**
	 * 初始化
	 */
	public void Init() {
		RMS.load();
		sound = new Sound();
		menu = new Menu(this);
		about = new About(this);
		shop = new Shop(this);
		fight = new Fight(this);
		isSound = true;
		sound.playSound();
		// Runs last because it calls menu.Init, which needs menu to exist.
		changeGameState(MENU);
	}

	/**
	 * 改变游戏状态
	 * @param state
	 */
	public void changeGameState(int state) {
		// The state is stored before Init runs. An unknown value is stored but initializes
		// nothing.
		gameState = state; 
		switch (gameState) {
		case MENU:
			menu.Init();
			break;
		case ABOUT:
			about.Init();
			break;
		case SHOP:
			shop.Init();
			break;
		case FIGHT:
			fight.Init();
			break;
		}
	}
	
	/**
	 * 更新逻辑调用
	 */
	public void Update() { 
		switch (gameState) {
		case MENU:
			menu.Update();
			break;
		case ABOUT:
			about.Update();
			break;
		case SHOP:
			shop.Update();
			break;
		case FIGHT:
			fight.Update();
			break;
		}
	}

	/**
	 * 逻辑触屏调用
	 * @param x
	 * @param y
	 */
	public void touchDown(float x, float y) {
		switch (gameState) {
		case MENU:
			menu.TouchDown(x, y);
			break;
		case ABOUT:
			about.touchDown(x, y);
			break;
		case SHOP:
			shop.touchDown(x, y);
			break;
		case FIGHT:
			fight.touchDown(x,y);
			break;
		}
	}

	/**
	 * 逻辑触屏调用
	 * @param x
	 * @param y
	 */
	public void touchUp(float x, float y) {
		switch (gameState) {
		case MENU:
			menu.TouchUp(x, y);
			break;
		case ABOUT:
			about.touchUp(x, y);
			break;
		case SHOP:
			shop.touchUp(x,y);
			break;
		case FIGHT:
			fight.touchUp(x,y);
			break;
		}
	}

	/**
	 * 逻辑触屏调用
	 * @param x
	 * @param y
	 */
	public void touchMove(float x, float y) {
		// Moves reach only the shop and fight screens; other states ignore them.
		switch (gameState) {
		case SHOP:
			shop.touchMove(x,y);
			break;
		case FIGHT:
			fight.touchMove(x,y);
			break;
		}

	}
}
