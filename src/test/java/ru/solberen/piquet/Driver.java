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
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import ru.solberen.units.GAMES;

/**
 * Drives MainActivity the way a device and its user do: taps on the screen, text and clicks in the
 * layouts. The game view is drawn only when a device draws it: at launch, on resume, when a click
 * puts it back on the screen, and then while it asks to be redrawn (invalidate).
 */
public class Driver {
	public static int MaxFrames = 150;

	public final ActivityController<MainActivity> controller;
	public final MainActivity a;
	public String url = "";
	/** The last frame drawn of the game view. */
	public Bitmap frame;
	/** True when the last click or type found its view hidden or disabled, and did nothing. */
	public boolean refused;
	/** The game view waits for a frame: it asked for one, or a device draws it anew. */
	private boolean asked = true;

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

	/** Draws the screen now: the game view (kept as the last frame) or the layout shown. */
	public Bitmap draw() {
		View v = shown();
		Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		if (a.myview2.getParent() != null) frame = b;
		return b;
	}

	/** Takes the game view's request to be redrawn, if it made one since the last call. */
	private boolean request() {
		boolean r = shadowOf(a.myview2).wasInvalidated();
		shadowOf(a.myview2).clearWasInvalidated();
		asked |= r;
		return r;
	}

	/** Draws up to n frames of the game view, while it is on the screen and waits for one. */
	public Driver frames(int n) {
		for (int i = 0; i < n; i++) {
			request();
			if (!asked || a.myview2.getParent() == null) break;
			asked = false;
			draw();
		}
		return this;
	}

	/** A touch on the screen; frames follow only when the game acts on it. */
	public Driver tap(int x, int y) {
		request();
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
		shown().dispatchTouchEvent(e);
		e.recycle();
		shadowOf(Looper.getMainLooper()).idle();
		return request() ? frames(MaxFrames) : this;
	}

	/** A user can touch only a view that is shown and enabled. */
	private boolean refuses(View v) {
		return v == null || !v.isShown() || !v.isEnabled();
	}

	public Driver type(int id, String text) {
		View v = a.findViewById(id);
		refused = !(v instanceof EditText) || refuses(v);
		if (!refused) ((EditText) v).setText(text);
		return this;
	}

	public Driver click(int id) {
		View v = a.findViewById(id);
		refused = refuses(v);
		if (refused) return this;
		boolean hidden = a.myview2.getParent() == null;
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		asked |= hidden && a.myview2.getParent() != null;
		return frames(MaxFrames);
	}

	/** The activity comes to the front again: a device draws its window anew. */
	public Driver resume() {
		controller.resume();
		asked = true;
		return frames(MaxFrames);
	}

	/** Saves the screen as a PNG: the last frame drawn of the game view, or the layout shown. */
	public void shot(String name) throws Exception {
		File f = new File("target/play/" + name + ".png");
		f.getParentFile().mkdirs();
		try (FileOutputStream o = new FileOutputStream(f)) {
			(a.myview2.getParent() != null ? frame : draw()).compress(Bitmap.CompressFormat.PNG, 100, o);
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
