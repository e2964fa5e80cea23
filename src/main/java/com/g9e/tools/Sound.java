package com.g9e.tools;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.g9e.pick.MID;
import com.g9e.pick.R;

/**
 * 声音类
 * 
 * @ClassName Sound
 * @Description 公共声音类，声音统一在这里处理
 */
public class Sound {
	// 静态的音频播放类
	public static MediaPlayer bgMedia;
	// 静态的音量管理实例
	public static AudioManager mgr;

	/**
	 * The player and manager are static, so each new Sound replaces the ones every other instance
	 * uses.
	 */
	public Sound() {
		this.Init();

	}

	public void reset() {

	}

	/**
	 * 初始化音频播放器
	 * 
	 * @Title: Init
	 * @return void
	 */
	public void Init() {

		mgr = (AudioManager) MID.activity
				.getSystemService(Context.AUDIO_SERVICE);
		bgMedia = MediaPlayer.create(MID.activity, R.raw.bg);
		// The background track repeats until paused.
		bgMedia.setLooping(true);

	}

	/**
	 * 调用播放声音
	 * 
	 * @Title: playSound
	 * @return void
	 */
	public void playSound() {
		// 播放音频
		bgMedia.seekTo(0);
	    // Playback always restarts from the beginning, not from where pauseSound stopped it.
	    bgMedia.start();
		
	}

	/**
	 * 声音暂停
	 * 
	 * @Title: pauseSound
	 * @return void
	 */
	public void pauseSound() {
		bgMedia.pause();
	}

	public void Update() {

	}

}
