/*
 * Hosts the game as a full-screen portrait activity. onCreate creates Pay, then the GameCanvas,
 * and records the screen size in SW and SH, which the canvas uses for scaling. The static activity
 * lets Pay and GameCanvas reach this instance. BACK triggers a two-press exit that hands off to
 * Pay's exit prompt. Pause and resume stop or restart the sound when it is on.
 */
package com.g9e.pick;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.g9e.pay.Pay;

public class MID extends Activity {
	public static MID activity;
	public static int SW, SH; // 机器的宽和高
	/**
	 * Both are 0 here, so SH is the full display height and no band is left above or below.
	 */
	public static int GH1 = 0, GH2 = 0;// 分别是除游戏背景外上方和下方预留的高度
	GameCanvas canvas;
	boolean isExit;
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			isExit = false;
		}
	};
	public Pay pay;

	public MID() {
		activity = this;
	}

	@Override
	public void onPause() {
		super.onPause();
		if (Logic.isSound)
			canvas.logic.sound.pauseSound();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (Logic.isSound)
			canvas.logic.sound.playSound();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		System.exit(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		DisplayMetrics wh = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(wh);
		pay = new Pay();

		canvas = new GameCanvas(this);
		canvas.setKeepScreenOn(true);//保持屏幕常亮
		setContentView(canvas); // 要显示的画布
		SW = wh.widthPixels; 
		// Integer division: on a 1920-pixel display, 1920 / 1280 is 1, so SH becomes 1920 minus
		// (GH1 + GH2).
		SH = wh.heightPixels - (wh.heightPixels / GameDatas.HEIGHT * (GH1 + GH2));
	}
	
    /** 
	* 拦截返回键事件，做退出处理 
	*/  
	@Override  
	public boolean onKeyDown(int keyCode, KeyEvent event){  
		if (keyCode == KeyEvent.KEYCODE_BACK){  
			exit();  
			return true;  
		}else{  
			return canvas.keyPressed(keyCode) ? true : super.onKeyDown(keyCode, event);  
		}  
	}  
  
    /**  
     * 点击两次退出程序
     * 按钮一旦按下会执行退出提示和退出程序  
     */  
    public void exit() {   
        // The first press sets isExit and posts a message that clears it after 2000 ms. A second
        // press inside that window opens the exit prompt.
        if (!isExit) {   
        	isExit = true;  
	        Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();   
	        // 利用handler延迟发送更改状态信息   
	        mHandler.sendEmptyMessageDelayed(0, 2000);   
        } else { // 发送延迟消息后可点击按钮 执行点击退出程序代码      
    		pay.exitGame();
        }   
    }   
	
	@Override
	public boolean onKeyUp(int k, KeyEvent e) {
		// keyReleased always returns false, so every key-up goes to the default handling.
		return canvas.keyReleased(k) ? true : super
				.onKeyUp(k, e);
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.mid, menu);
		return true;
	}
}
