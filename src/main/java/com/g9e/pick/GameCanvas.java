/*
 * Draws the game and drives its loop. The constructor builds a 720x1280 offscreen bitmap, two
 * filtered paints and the Logic, then starts a thread. Each pass of that thread updates Logic,
 * renders the current screen into the bitmap and scales the bitmap onto the surface, offset by the
 * shake values. Touches are mapped back into the same 720x1280 space before Logic sees them. The
 * static g, context, res and paints give other classes shared drawing objects.
 */
package com.g9e.pick;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GameCanvas extends SurfaceView implements Runnable, GameDatas {
	Logic logic; //控制
	SurfaceHolder sh;
	Bitmap buf; 
	Canvas bufg; 
	private int fps; 
	public static Canvas g;
	public static Context context;
	public static Resources res;
	public static Paint colorPaint, blackPaint;
	private int shockCounter;//抖动次数
	private int shock_x, shock_y;

	public GameCanvas(MID context) {
		super(context);
		this.context = context;
		sh = getHolder();  
		buf = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
		bufg = new Canvas(buf);
		bufg.setDrawFilter(new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));  
		res = this.context.getResources();
		colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		ColorMatrix colorMatrix = new ColorMatrix();
		// 以下数值表示增加颜色红色 颜色 RGBA 为 每个4值组成一个色彩单位
		float[] colorArray = new float[] { 
				1, 0, 0, 0, 100, 0, 1, 0, 0, 0, 
				0, 0, 1, 0, 0, 0, 0, 0, 1, 0 };
		// The fifth column of the first row is an offset, so colorPaint adds 100 to red and leaves
		// green, blue and alpha unchanged.
		colorMatrix.set(colorArray);
		ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
		colorPaint.setColorFilter(colorFilter);
		blackPaint = new Paint();
		ColorMatrix cm = new ColorMatrix();
		cm.setSaturation(0);  //0则完全灰色
		ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
		blackPaint.setColorFilter(f);
		// Logic is initialized before the thread starts, so the first Update finds its screens
		// built.
		logic = new Logic(this);
		logic.Init();
		new Thread(this).start();
	}

	/**
	 * 摇晃
	 * @param random
	 */
	public void setShock(int random) {
		// A new shake starts only when none is running; the counter counts frames.
		if (shockCounter <= 0)
			shockCounter = random;
	}

	/**
	 * 位移
	 */
	public void shockScreen() {
		// Each call applies the offsets for the current count and then decrements it. setShock(3)
		// gives offsets 2, then 0, then 5, and the next call sets them back to 0. Counts above 3
		// keep the previous offsets until they reach 3.
		switch (shockCounter) {
		case 1: shock_x = 5; shock_y = 5;  break; 
		case 2: shock_x = 0; shock_y = 0;  break;
		case 3: shock_x = 2; shock_y = 2; break;
		}
		if (shockCounter > 0)
			shockCounter--;
		else {
			shockCounter = 0;
			shock_x = 0;
			shock_y = 0;
		}
	}

	/**
	 * 绘图
	 * @param canvas
	 */
	public void paint(Canvas canvas) {
		g = canvas;   
		paint.setAntiAlias(true);

		g.drawColor(Color.BLACK);  //清屏
		Render(paint);
	}
	
	public static Paint paint = new Paint();

	/**
	 * 逻辑调用
	 * @param paint
	 */
	public void Render(Paint paint) {
		switch (logic.gameState) {
		case MENU:
			logic.menu.Render(g, paint);
			break;
		case ABOUT:
			logic.about.Render(g, paint);
			break;
		case SHOP:
			logic.shop.Render(g, paint);
			break;
		case FIGHT:
			logic.fight.Render(g, paint);
			break;
		}

	}

	/**
	 * 循环
	 */
	@Override
	public void run() {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		while (true) {
			try {
				long st = System.currentTimeMillis();
				logic.Update();
				// The frame is drawn to bufg at the fixed size and then stretched into this
				// rectangle. Its top and bottom leave room for the scaled GH1 and GH2 bands.
				Canvas canvas = sh.lockCanvas(null);
				paint(bufg);
				canvas.drawBitmap(buf, null, new Rect(shock_x + 0, shock_y
						+ (MID.GH1*MID.SH/HEIGHT), 
						(shock_x + MID.SW), shock_y
						+ (MID.SH - MID.GH2*MID.SH/HEIGHT)), paint);
				sh.unlockCanvasAndPost(canvas);
				long et = System.currentTimeMillis();
				// 一帧不足 1 毫秒时不计算帧率，避免除以零
				if (et - st > 0) {
					// fps reflects only the work time, measured before the sleep: a 20 ms frame
					// gives 50.
					fps = (int) (1000 / (et - st));
				}
				// Pads each frame to WITE_TIME: a 20 ms frame sleeps 35 ms, so frames start about
				// every 55 ms.
				if (et - st < WITE_TIME) {
					Thread.sleep(WITE_TIME - (et - st));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 触屏
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		// This undoes the draw scaling into 720x1280 space. For example, with SW 1080, x 540
		// becomes 360. The bars are scaled as in run().
		x = WIDTH * x / MID.SW;
		y = ((y - MID.GH1*MID.SH/HEIGHT) * HEIGHT / (MID.SH - MID.GH1*MID.SH/HEIGHT - MID.GH2*MID.SH/HEIGHT));
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			logic.touchDown(x, y);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			logic.touchUp(x, y);
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			logic.touchMove(x, y);
		}
		return true;
	}
	
	/**
	 * 按下键
	 * @param k
	 * @return  
	 */
	public boolean keyPressed(int k) {
		boolean consume = false;
		// HOME calls the activity's onPause directly, and BACK is only consumed. Other keys return
		// false so the activity passes them on.
		if (k == KeyEvent.KEYCODE_HOME) { 
            MID.activity.onPause();
            consume = true;  
        } else if (k == KeyEvent.KEYCODE_BACK) {  
        	consume = true;
       } 
		return consume;
	}
	
	/**
	 * 松开键
	 * @param k
	 * @return
	 */
	public  boolean keyReleased(int k) {
		boolean consume = false;
		return consume;
	}
}
