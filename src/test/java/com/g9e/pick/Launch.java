package com.g9e.pick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

/**
 * The start: MID on Robolectric, the phone's stand-in. start() does the host's part and no more;
 * the tests launch MID through it, then send the phone's touches and keys with the helpers below.
 * Run it with `mvn -q test -Dtest=Launch`; it writes the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	/** The phone's screen, which the game loop draws onto. */
	public static Bitmap screen;

	/** The phone's surface: its holder locks a Canvas on the screen. */
	@Implements(SurfaceView.class)
	public static class Surface extends ShadowSurfaceView {
		@Implementation
		protected SurfaceHolder getHolder() {
			return (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
					new Class<?>[] { SurfaceHolder.class },
					(proxy, method, args) -> method.getName().equals("lockCanvas") ? new Canvas(screen) : null);
		}
	}

	public static ActivityController<MID> controller;

	public static MID start() {
		DisplayMetrics display = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
		screen = Bitmap.createBitmap(display.widthPixels, display.heightPixels, Bitmap.Config.ARGB_8888);
		// the phone's decoder for the track
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.g9e.pick/" + R.raw.bg),
				new ShadowMediaPlayer.MediaInfo(60000, 0));
		controller = Robolectric.buildActivity(MID.class).setup();
		return controller.get();
	}

	/** A finger on the screen, then two frames for the game to see it. */
	public static void touch(MID mid, int action, float x, float y) throws InterruptedException {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		mid.canvas.dispatchTouchEvent(event);
		event.recycle();
		Thread.sleep(2 * GameDatas.WITE_TIME);
	}

	public static void tap(MID mid, float x, float y) throws InterruptedException {
		touch(mid, MotionEvent.ACTION_DOWN, x, y);
		touch(mid, MotionEvent.ACTION_UP, x, y);
	}

	/** A key pressed on the phone. */
	public static void key(MID mid, int keyCode) {
		mid.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	/** Waits up to 5 s for the game to get there. */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++)
			Thread.sleep(50);
		assertTrue(condition.getAsBoolean());
	}

	/** The lives that the file Save holds. */
	public static int saved(MID mid) throws IOException {
		try (DataInputStream in = new DataInputStream(mid.openFileInput("Save"))) {
			int life = in.readInt();
			assertEquals(-1, in.read());
			return life;
		}
	}

	/** The colour of the screen at (x, y), as 0xRRGGBB. */
	public static int pixel(int x, int y) {
		return screen.getPixel(x, y) & 0xFFFFFF;
	}

	@Test
	public void screen() throws Exception {
		start();
		// the menu fades in over 16 frames
		Thread.sleep(1500);
		File file = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(file.getAbsolutePath());
	}
}
