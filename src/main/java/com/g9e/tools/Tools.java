package com.g9e.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * 绘图工具类
 * 
 * @ClassName Tools
 */
public class Tools {

	/**
	 * 按宽度等比缩放绘制图片，(x, y) 为左上角
	 */
	public static void paintImage(Canvas g, Bitmap im, float x, float y,
			int w, Paint paint) {
		float h = (float) w * im.getHeight() / im.getWidth();
		g.drawBitmap(im, null, new RectF(x, y, x + w, y + h), paint);
	}

	/**
	 * 旋转绘制图片，图片的 (px, py) 点落在 (x, y) 上，并绕该点旋转 degrees 度
	 */
	public static void paintRotateImage(Canvas g, Bitmap im, float x,
			float y, float degrees, float px, float py, Paint paint) {
		g.save();
		g.rotate(degrees, x, y);
		g.drawBitmap(im, x - px, y - py, paint);
		g.restore();
	}

	/**
	 * 缩放绘制图片，图片的 (px, py) 点落在 (x, y) 上，并以该点为基点缩放 sx, sy 倍
	 */
	public static void paintScaleImage(Canvas g, Bitmap im, float x, float y,
			float px, float py, float sx, float sy, Paint paint) {
		g.save();
		g.scale(sx, sy, x, y);
		g.drawBitmap(im, x - px, y - py, paint);
		g.restore();
	}

	/**
	 * 绘制数字，num 横向平分为 0-9 十格，value 的各位从 (x, y) 起从左到右排列，间隔 gap
	 */
	public static void paintNum2(Canvas g, Bitmap num, float x, float y,
			int value, int gap, Paint paint) {
		int w = num.getWidth() / 10;
		int h = num.getHeight();
		String digits = String.valueOf(value);
		for (int i = 0; i < digits.length(); i++) {
			int d = digits.charAt(i) - '0';
			float dx = x + i * (w + gap);
			g.drawBitmap(num, new Rect(d * w, 0, d * w + w, h), new RectF(dx,
					y, dx + w, y + h), paint);
		}
	}
}
