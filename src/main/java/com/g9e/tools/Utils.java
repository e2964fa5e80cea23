/*
 * Loads bitmaps from the app's assets through MID.activity, tests whether a point lies in an
 * edge-inclusive rectangle, and draws inclusive random integers from one shared Random.
 */
package com.g9e.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.g9e.pick.MID;

import java.io.InputStream;
import java.util.Random;

/**
 * 公共工具类：图片读取、点击判断、随机数
 * 
 * @ClassName Utils
 */
public class Utils {
	private static final Random random = new Random();

	/**
	 * 从 assets 读取图片
	 */
	public static Bitmap createImage(String path) {
		try {
			// MID.activity must be set before the first call; if it is not, the resulting
			// exception is caught below like any other.
			InputStream is = MID.activity.getAssets().open(path);
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			is.close();
			return bitmap;
		} catch (Exception e) {
			e.printStackTrace();
			// A missing or undecodable asset gives null rather than throwing, so createImages can
			// return null entries.
			return null;
		}
	}

	/**
	 * 按顺序读取前 n 张图片
	 */
	public static Bitmap[] createImages(String[] paths, int n) {
		Bitmap[] bitmaps = new Bitmap[n];
		for (int i = 0; i < n; i++) {
			bitmaps[i] = createImage(paths[i]);
		}
		return bitmaps;
	}

	/**
	 * 点是否在矩形内（含边），rect 为 {左, 上, 右, 下}
	 */
	public static boolean IsPointInRect(float x, float y, float[] rect) {
		return x >= rect[0] && x <= rect[2] && y >= rect[1] && y <= rect[3];
	}

	/**
	 * min 到 max 之间的随机整数（含两端）
	 */
	public static int getARandomInt(int min, int max) {
		// The bound is max - min + 1, so min 3 and max 5 give 3 + nextInt(3), that is 3 to 5.
		return min + random.nextInt(max - min + 1);
	}
}
