/*
 * Keeps a fixed-size pool of coins for the fight screen. create appends a coin of one of three
 * kinds while there is room. Update moves each coin, credits the crab when it comes close and
 * drops collected or hidden coins. Render draws the live ones. Init must run before create,
 * because each new coin takes its images from bitmaps. Slots 0 to count-1 are the live part of
 * coin, and their order is not kept.
 */
package com.g9e.manager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.g9e.sprite.Coin;
import com.g9e.sprite.bigCoin;
import com.g9e.sprite.mediumCoin;
import com.g9e.sprite.smallCoin;
import com.g9e.surface.Fight;
import com.g9e.tools.Utils;

public class CoinManager {
	Bitmap bitmaps[][] = new Bitmap[3][];
	Coin coin[];
	private int count;
	private Fight fight;


	private static String[][] COIN_R = {
		{ "coin/0.png" }, 
		{ "coin/1.png" }, 
		{ "coin/2.png" }, 
	};


	/**
	 * 初始化
	 * @param fight
	 * @param number
	 */
	public CoinManager(Fight fight, int number) {
		this.fight = fight;
		coin = new Coin[number];
	}

	/**
	 * 重置
	 */
	public void reset() {
		for (int i = 0; i < coin.length; i++) {
			coin[i] = null;
		}
		count = 0;

	}
	
	/**
	 * 初始化
	 */
	public void Init() {
		for (int i = 0; i < COIN_R.length; i++) {
			bitmaps[i] = Utils.createImages(COIN_R[i], COIN_R[i].length);
		}
	}

	
	/**
	 * 释放资源
	 */
	public void Free() {
		for (int i = 0; i < bitmaps.length; i++) {
			for (int j = 0; j < bitmaps[i].length; j++) {
				bitmaps[i][j] = null;	
			}
		}
	}
	
	/**
	 * 绘制
	 * @param g
	 * @param paint
	 */
	public void Render(Canvas g, Paint paint) {
		for (int i = 0; i < count; i++) {
			coin[i].Render(g, paint);
		}
	}
	
	/**
	 * 更新
	 */
	public void Update() {
		for (int i = 0; i < count; i++) {
			coin[i].UpData();
			// A coin is picked up when its squared distance to a point 64 above the crab's y plus
			// dy is under 10000, which is a radius of 100. For example, offsets of 60 and 70 give
			// 3600 + 4900 = 8500, so the coin is taken.
			if (coin[i].visible&&(coin[i].x - fight.crab.x) * (coin[i].x - fight.crab.x)
					+ (coin[i].y - (fight.crab.y + fight.crab.dy - 64.0F))
					* (coin[i].y - (fight.crab.y + fight.crab.dy - 64.0F)) < 10000.0F) {//拾取金币，加分
				fight.crab.addScore(coin[i].score);
				coin[i].visible = false;
			}
			if ((coin[i].visible == false)) {//用末尾元素替换后移除
				// Removal copies the last live coin into this slot and steps i back, so the moved
				// coin is still checked this frame. With count 3 and slot 0 removed, slot 0 gets
				// the old slot 2 and count becomes 2.
				coin[i] = coin[count - 1];
				coin[count - 1] = null;
				count--;
				i--;
			}
		}
	}

	/**
	 * 创建
	 * @param type
	 * @param x
	 * @param y
	 * @param dy
	 * @param score
	 */
	public void create(int type, float x, float y, float dy, int score) {
		if (count < coin.length) {
			switch (type) {
			case 0:
				coin[count] = new smallCoin(bitmaps[type], x, y, dy, score);
				break;
			case 1:
				coin[count] = new mediumCoin(bitmaps[type], x, y, dy, score);
				break;
			case 2:
				coin[count] = new bigCoin(bitmaps[type], x, y, dy, score);
				break;
			}
			count++;
		}
	}
}
