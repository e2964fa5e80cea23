/*
 * Runs a fixed-size pool of pickup items. create fills the next free slot. Update moves each item,
 * passes its data to the crab's reduceLevel when the crab is close, and compacts the array by
 * moving the last live item into each gap. Render draws the live prefix.
 */
package com.g9e.manager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.g9e.sprite.Item;
import com.g9e.sprite.cutDown;
import com.g9e.surface.Fight;
import com.g9e.tools.Utils;

public class ItemManager {
	Bitmap bitmaps[][] = new Bitmap[1][];
	Item item[];
	private int count;
	private Fight fight;

	private final String[][] ITEM_R = {
		{ "coin/4.png" },
	};

	
	/**
	 * 初始化
	 * @param fight
	 * @param number
	 */
	public ItemManager(Fight fight, int number) {
		this.fight = fight;
		item = new Item[number];
	}

	/**
	 * 重置
	 */
	public void reset() {
		// Clears every slot and the count so the pool starts empty; the loaded bitmaps are kept.
		for (int i = 0; i < item.length; i++) {
			item[i] = null;
		}
		count = 0;
	}
	
	/**
	 * 初始化
	 */
	public void Init() {
		for (int i = 0; i < ITEM_R.length; i++) {
			bitmaps[i] = Utils.createImages(ITEM_R[i], ITEM_R[i].length);
		}
	}

	
	/**
	 * 释放资源
	 */
	public void Free() {
		// Init must have run first; until then bitmaps[0] is null.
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
			item[i].Render(g, paint);
		}
	}
	
	/**
	 * 更新
	 */
	public void Update() {
		for (int i = 0; i < count; i++) {
			item[i].UpData();
			// The pickup radius is 80, since 80 squared is 6400. An item 50 across and 60 up from
			// the point gives 2500 + 3600 = 6100 and is taken.
			if (item[i].visible&&(item[i].x - fight.crab.x) * (item[i].x - fight.crab.x)    
					+ (item[i].y - (fight.crab.y + fight.crab.dy - 64.0F))
					* (item[i].y - (fight.crab.y + fight.crab.dy - 64.0F)) < 6400.0F) {//拾取道具
				fight.crab.reduceLevel(item[i].data);
				item[i].visible = false;
			}
			if ((item[i].visible == false)) {
				item[i] = item[count - 1];
				item[count - 1] = null;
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
	 * @param data
	 */
	public void create(int type, float x, float y, float dy, int data) {
		if (count < item.length) {
			switch (type) {
			case 0:
				item[count] = new cutDown(bitmaps[type], x, y, dy, data);
				break;
			}
			count++;
		}
	}
}
