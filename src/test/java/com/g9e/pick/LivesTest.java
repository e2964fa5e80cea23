/*
 * Writes the Save file directly, both before start and before a reload. It checks that the
 * four-byte int in the file becomes Logic.life, and that a truncated file falls back to one life,
 * which is then saved again.
 */
package com.g9e.pick;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.g9e.tools.RMS;

import java.io.DataOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LivesTest {

	@Test
	public void savedLivesAreTheLivesAtTheNextStart() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		try (DataOutputStream out = new DataOutputStream(app.openFileOutput("Save", Context.MODE_PRIVATE))) {
			// writeInt stores 37 as four big-endian bytes, the format Launch.saved reads back.
			out.writeInt(37);
		}
		MID mid = Launch.start();
		assertEquals(37, Logic.life);
		// a file shorter than four bytes gives 1, and 1 is written back
		try (OutputStream out = app.openFileOutput("Save", Context.MODE_PRIVATE)) {
			out.write(new byte[] { 0, 0 });
		}
		// Calling RMS.load directly rereads the file without restarting the activity.
		RMS.load();
		assertEquals(1, Logic.life);
		assertEquals(1, Launch.saved(mid));
	}
}
