/*
 * Keeps Logic.life across runs as one four-byte int in a private app file named "Save". save
 * serialises the int and writes it; load reads the whole file back into Logic.life.
 */
package com.g9e.tools;

import android.content.Context;
import android.util.Log;

import com.g9e.pick.Logic;
import com.g9e.pick.MID;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class RMS {
	public static final String fileName = "Save";

	public static void save() {
		byte[] buf;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(Logic.life);
			dos.flush();
			buf = bos.toByteArray();
			dos.close();
			bos.close();
			OutputStream os = MID.activity.openFileOutput(fileName,
					Context.MODE_PRIVATE);
			try {
				os.write(buf);
			} finally {
				os.close();
			}
			Log.d("save  ", "OK  ");
		} catch (Exception e) {
			Log.d("save  ", "worng");
		}
	}

	public static void load() {
		byte[] buf;
		try {
			InputStream is = MID.activity.openFileInput(fileName);
			Log.d("load  ", "open OK");
			// available() is taken as the file length, so the buffer holds the whole file.
			buf = new byte[is.available()];
			Log.d("load  ", "get length OK");
			is.read(buf);
			is.close();
			Log.d("load  ", "read OK");
			ByteArrayInputStream bis = new ByteArrayInputStream(buf);
			DataInputStream dis = new DataInputStream(bis);
			Log.d("load  ", "create OK");
			Logic.life = dis.readInt();
			dis.close();
			bis.close();
			Log.d("load  ", "OK");
		} catch (Exception e) {
			// Any failure, including a missing file on first run or a file shorter than four
			// bytes, sets life to 1 and writes that value, so the next load finds a file.
			Log.d("load  ", "worng");
			Logic.life = 1;
			save();
		}
	}
}
