package com.g9e.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 本类封装了图片处理的各种算法
 * 
 * @ClassName STools
 */
public class STools {

	/**
	 * 绘制选中后放大图片
	 * 
	 * @param g
	 * @param im
	 * @param x1
	 *            ，选中时X
	 * @param y1
	 *            ，选中时Y
	 * @param x2
	 *            ，没选中时X
	 * @param y2
	 *            ，没选中时Y
	 * @param sx
	 *            ，X轴缩放倍数
	 * @param sy
	 *            ，Y轴缩放倍数
	 * @param dx
	 *            ，图片的的缩放基点 默认是Tools类
	 * @param dy
	 * @param isTouch
	 * @return void
	 */
	public static void paintSelectScaleImage(Canvas g, Bitmap im, float x1,
			float y1, float x2, float y2, float sx, float sy, int dx, int dy,
			boolean isTouch, Paint paint) {
		// When selected, the image is drawn scaled about the pivot (dx, dy). Otherwise it is drawn
		// unscaled at (x2, y2).
		if (isTouch)
			Tools.paintScaleImage(g, im, x1, y1, dx, dy, sx, sy, paint);
		else
			g.drawBitmap(im, x2, y2, paint);
	}

	/**
	 * 
	 * 绘制按钮[2]-普通状态图片和选中后的图片
	 * 
	 * @param im
	 * @param idx
	 *            ,按钮序号
	 * @param x
	 * @param y
	 * @param sx
	 * @param sy
	 * @param isTouch
	 * @param g
	 * @return void
	 */
	public static void clickButton(Bitmap[] im, int idx, float x, float y,
			float sx, float sy, boolean isTouch, Canvas g, Paint pt) {
		// im[idx] is the normal image and im[idx + 1] the pressed one, so the array needs an
		// element after idx. Both are scaled about their centre.
		if (!isTouch) {
			Tools.paintScaleImage(g, im[idx], x, y, im[idx].getWidth() / 2,
					im[idx].getHeight() / 2, sx, sy, pt);
		} else {
			Tools.paintScaleImage(g, im[idx + 1], x, y,
					im[idx + 1].getWidth() / 2, im[idx + 1].getHeight() / 2, sx,
					sy, pt);
		}
	}

	/**
	 * 
	 * 绘制选中后缩放图片
	 * 
	 * @param im
	 * @param type
	 *            ，缩放类型（0，放大；1，缩小）
	 * @param isTouch
	 * @param x
	 * @param y
	 * @param sx
	 * @param sy
	 * @param g
	 * @param pt
	 * @return void
	 */
	public static void scaleButton(Bitmap im, int type, boolean isTouch,
			float x, float y, float sx, float sy, Canvas g, Paint pt) {
		// When pressed, sx and sy are ignored: type 0 gives 1.2 and any other type 0.8. The pivot
		// is the image centre, so (x, y) is the centre.
		if (isTouch) {
			Tools.paintScaleImage(g, im, x, y, im.getWidth() / 2,
					im.getHeight() / 2, (type == 0) ? 1.2F : .8F,
					(type == 0) ? 1.2F : .8F, pt);
		} else {
			Tools.paintScaleImage(g, im, x, y, im.getWidth() / 2,
					im.getHeight() / 2, sx, sy, pt);
		}

	}

	/**
	 * 
	 * 物体运动处理
	 * 
	 * @param x
	 *            ,当前物体坐标
	 * @param y
	 *            ,当前物体坐标
	 * @param X
	 *            ,将要达到的坐标
	 * @param Y
	 *            ,将要达到的坐标
	 * @param vx
	 *            ,X轴移动速度
	 * @param vy
	 *            ,Y轴移动速度
	 * @return float
	 */
	public static float MoveType(int type, float x, float y, float X, float Y,
			float vx, float vy) {
		// Type 0 returns the new x and type 1 the new y. Any other type returns -1. With zero
		// speed the coordinate is left unclamped.
		float coor = -1;
		switch (type) {
		case 0:
			coor = x + vx;
			if (vx > 0) {
				// Clamped so the step never overshoots the target, e.g. x=95, vx=10, X=100 gives
				// 100.
				if (coor >= X)
					coor = X;
			} else if (vx < 0)
				if (coor <= X)
					coor = X;
			break;
		case 1:
			coor = y + vy;
			if (vy > 0) {
				if (coor >= Y)
					coor = Y;
			} else if (vy < 0)
				if (coor <= Y)
					coor = Y;
			break;
		}
		return coor;
	}

	/**
	 * 
	 * 透明度渐变,type:0,不透明到透明，1：透明到不透明
	 * 
	 * @param type
	 * @param alpha
	 * @param a_idx
	 * @return int
	 */
	public static int AlphaType(int type, int alpha, int a_idx) {
		// Steps alpha toward 0 or 255 and clamps it, e.g. 240 + 30 gives 255. An unknown type
		// returns 0.
		switch (type) {
		case 0:
			if (alpha > 0) {
				alpha -= a_idx;
				if (alpha <= 0)
					alpha = 0;
			}
			break;
		case 1:
			if (alpha < 255) {
				alpha += a_idx;
				if (alpha >= 255)
					alpha = 255;
			}
			break;
		default:
			alpha = 0;
			break;
		}
		return alpha;
	}

	/**
	 * 
	 * 缩放函数，type:0,放大。1，缩小
	 * 
	 * @param type
	 * @param s
	 * @param S
	 * @return float
	 */
	public static float ScaleType(int type, float s, float S, float s_idx) {
		// Steps s toward S and stops there. An unknown type returns 0.
		switch (type) {
		case 0:
			if (s < S) {
				s += s_idx;
				if (s >= S)
					s = S;
			}
			break;
		case 1:
			if (s > S) {
				s -= s_idx;
				if (s <= S)
					s = S;
			}
			break;
		default:
			s = 0F;
			break;
		}
		return s;
	}
}
