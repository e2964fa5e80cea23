/*
 * Holds a fixed-size pool of enemies built from one image set. create adds an enemy while slots
 * remain. Update moves each enemy, damages the crab on contact and removes spent enemies by moving
 * the last live one into the gap. Render draws slots 0 to count-1. Init must load bitmaps before
 * create or Free is used.
 */
package com.g9e.manager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.g9e.sprite.Enemy;
import com.g9e.sprite.iceCake;
import com.g9e.surface.Fight;
import com.g9e.tools.Utils;

public class EnemyManager {
	Bitmap bitmaps[][] = new Bitmap[1][];
	Enemy enemy[];
	private int count;
	private Fight fight;

	private final String[][] ENEMY_R = {
		{ "coin/3.png" }, 
	};

	
	/**
	 * 初始化
	 * @param fight
	 * @param number
	 */
	public EnemyManager(Fight fight, int number) {
		this.fight = fight;
		enemy = new Enemy[number];
	}

	/**
	 * 重置
	 */
	public void reset() {
		for (int i = 0; i < enemy.length; i++) {
			enemy[i] = null;
		}
		count = 0;
	}
	
	/**
	 * 初始化
	 */
	public void Init() {
		for (int i = 0; i < ENEMY_R.length; i++) {
			bitmaps[i] = Utils.createImages(ENEMY_R[i], ENEMY_R[i].length);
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
			enemy[i].Render(g, paint);
		}
	}
	
	/**
	 * 更新
	 */
	public void Update() {
		for (int i = 0; i < count; i++) {
			enemy[i].UpData();
			// Contact means a squared distance below 14400, so within 120 of the point 64 above
			// the crab. The enemy then hides and is removed in the same pass.
			if (enemy[i].visible&&(enemy[i].x - fight.crab.x) * (enemy[i].x - fight.crab.x)    
					+ (enemy[i].y - (fight.crab.y + fight.crab.dy - 64.0F))
					* (enemy[i].y - (fight.crab.y + fight.crab.dy - 64.0F)) < 14400.0F) {//碰到敌人，受到伤害
				fight.crab.isHit(enemy[i].damage);
				enemy[i].visible = false;
			}
			if ((enemy[i].visible == false)) {
				enemy[i] = enemy[count - 1];
				enemy[count - 1] = null;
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
	 * @param damage
	 */
	public void create(int type, float x, float y, float dy, int damage) {
		// When every slot is taken, the requested enemy is not created.
		if (count < enemy.length) {
			switch (type) {
			case 0:
				enemy[count] = new iceCake(bitmaps[type], x, y, dy, damage);
				break;
			}
			count++;
		}
	}
}
