/*
 * Checks the double-BACK exit flow on the menu: one BACK shows a toast and no dialog, and a second
 * BACK inside the two-second window opens the exit dialog. Cancelling that dialog keeps the
 * activity running on the menu. The test then checks that the window has closed, so that a later
 * BACK acts as a first press again.
 */
package com.g9e.pick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExitTest {

	@Test
	public void secondBackWithinTwoSecondsOpensTheExitDialog() throws Exception {
		MID mid = Launch.start();
		Launch.key(mid, KeyEvent.KEYCODE_BACK);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// 1999 ms of main-looper time keeps the second press just inside the window.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
		Launch.key(mid, KeyEvent.KEYCODE_BACK);
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		// The negative button runs the exit callback's cancel path, which shows the cancel toast.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("取消退出", ShadowToast.getTextOfLatestToast());
		assertFalse(mid.isFinishing());
		assertEquals(GameDatas.MENU, mid.canvas.logic.gameState);
		// 2 s after the first BACK, a BACK is the first again
		ShadowAlertDialog.reset();
		// 1999 + 1 puts the clock exactly 2000 ms after the first BACK, which shows that the edge
		// of the window is excluded.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		Launch.key(mid, KeyEvent.KEYCODE_BACK);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
