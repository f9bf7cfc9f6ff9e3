package ru.solberen.piquet;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import ru.solberen.units.GAMES;

/** Drives MainActivity the way a user does: taps on the game view, text and clicks in the layouts. */
public class Driver {
	public static int MaxFrames = 150;

	public final ActivityController<MainActivity> controller;
	public final MainActivity a;
	public String url = "";

	/** Points the game's server at {@code server} (when given) and launches the activity as Android does. */
	public Driver(String server) {
		if (server != null) champions().edit().putString("PHPPath", server).commit();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		a = controller.get();
		frames(MaxFrames);
	}

	/** The game's preferences "Champions". */
	public static SharedPreferences champions() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("Champions", Context.MODE_PRIVATE);
	}

	/** The app's sounds, to ask which were played. */
	public ShadowSoundPool sounds() throws Exception {
		Field f = MainActivity.class.getDeclaredField("Sounds");
		f.setAccessible(true);
		return shadowOf((SoundPool) f.get(a));
	}

	/** The view shown now: the game view or the root of a layout. */
	public View shown() {
		View content = a.findViewById(android.R.id.content);
		shadowOf(Looper.getMainLooper()).idle();
		if (content.getWidth() == 0) {
			content.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
			content.layout(0, 0, 800, 480);
		}
		return content;
	}

	public Bitmap draw() {
		View v = shown();
		Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		return b;
	}

	/** Draws up to n frames of the game view, while it asks to be redrawn. */
	public Driver frames(int n) {
		for (int i = 0; i < n; i++) {
			shadowOf(a.myview2).clearWasInvalidated();
			if (a.myview2.getParent() == null) { shadowOf(Looper.getMainLooper()).idle(); return this; }
			draw();
			if (!shadowOf(a.myview2).wasInvalidated()) break;
		}
		return this;
	}

	public Driver tap(int x, int y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
		a.myview2.dispatchTouchEvent(e);
		e.recycle();
		return frames(MaxFrames);
	}

	public Driver type(int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
		return this;
	}

	public Driver click(int id) {
		a.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return frames(MaxFrames);
	}

	public void shot(String name) throws Exception {
		File f = new File("target/play/" + name + ".png");
		f.getParentFile().mkdirs();
		try (FileOutputStream o = new FileOutputStream(f)) {
			draw().compress(Bitmap.CompressFormat.PNG, 100, o);
		}
	}

	/** URLs that the app opened since the last call, joined by spaces. */
	public String opened() {
		StringBuilder s = new StringBuilder();
		Intent i;
		while ((i = shadowOf(a).getNextStartedActivity()) != null)
			if (i.getData() != null) s.append(s.length() > 0 ? " " : "").append(i.getData());
		return s.toString();
	}

	public String state() {
		url = opened();
		return "Mode=" + a.Mode + " ModeMenu=" + a.ModeMenu + " NOpt=" + a.myview2.NOpt
				+ " XX=" + a.myview2.XX + " YY=" + a.myview2.YY + " AcOpen=" + GAMES.AcOpen
				+ " LicStat=" + GAMES.LicStat + " Demo=" + GAMES.Demo
				+ " toast=\"" + ShadowToast.getTextOfLatestToast() + "\" url=" + url;
	}
}
