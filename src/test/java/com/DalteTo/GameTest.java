/*
 * Base for the Robolectric game tests. start launches the app through Host and keeps the activity,
 * its view and the view's Screen, and After destroys the surface of every view in views. Tests
 * that need exact frames call halt and then draw with frame. tilt and aimAt send accelerometer
 * events, touch and hit play shots, exit catches System.exit, and get, set and count read private
 * fields and screen pixels.
 */
package com.DalteTo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;

/** Starts the game as Host does and gives the tests a player's hands. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTest {
	static volatile boolean trap;
	static {
		// Installed once when the class loads. checkPermission is empty, so other permission
		// checks pass, and checkExit throws only while trap is set.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				// The message is "exit " plus the status, five characters before the number, which
				// exit() reads back with substring(5): status 0 gives "exit 0" and so 0.
				if (trap) throw new SecurityException("exit " + status);
			}
		});
	}

	ActivityController<? extends Activity> controller;
	MWarActivity activity;
	ViewNumber view;
	Host.Screen screen;
	List<ViewNumber> views = new ArrayList<>();

	void start() throws Exception {
		controller = Host.start();
		activity = (MWarActivity) controller.get();
		view = MWarActivity.ViewNumber;
		screen = Host.screen(view);
		views.add(view);
	}

	@After
	public void destroySurfaces() {
		for (ViewNumber v : views) destroy(v);
	}

	static void destroy(ViewNumber v) {
		for (SurfaceHolder.Callback callback : Host.screen(v).getCallbacks()) {
			callback.surfaceDestroyed(Host.screen(v));
		}
	}

	RelativeLayout screenLayout() {
		return (RelativeLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Stops the game thread, so that the test draws the frames itself. */
	void halt() throws Exception {
		// The flag is cleared before stop, because stop joins the loop thread and would wait
		// forever while that thread still runs.
		ViewnThread thread = get(view, "viewnThread");
		thread.setRunning(false);
		thread.stop();
		view.startup = false;
	}

	void frame() {
		Canvas canvas = screen.lockCanvas();
		view.draw(canvas);
		screen.unlockCanvasAndPost(canvas);
	}

	void waitFrames(int n) throws InterruptedException {
		// Counts the posts Screen.unlockCanvasAndPost makes from now on, polling every 10 ms with
		// no timeout, so it keeps waiting while no frames are posted.
		int end = screen.frames + n;
		while (screen.frames < end) Thread.sleep(10);
	}

	/** Returns the status that System.exit was called with, or -1. */
	static int exit(Runnable action) {
		trap = true;
		try {
			action.run();
		} catch (RuntimeException e) {
			// The SecurityException may come as the cause of another RuntimeException, so the
			// cause chain is walked; any other failure is rethrown.
			for (Throwable t = e; t != null; t = t.getCause()) {
				if (t instanceof SecurityException) return Integer.parseInt(t.getMessage().substring(5));
			}
			throw e;
		} finally {
			trap = false;
		}
		return -1;
	}

	/** Tilts the device so that draw places the aim's top-left at (x, y). */
	void aimAt(float x, float y) {
		// Inverts draw's mapping for an 800 by 480 view. centerX is 400 - 48 = 352 and centerY is
		// 272, so aimAt(500, 300) tilts (300 + 240 + 704) / 500 = 2.488 and (500 - 272) / 260.
		float centerX = (800 / 2) - (32 * 3 / 2);
		float centerY = 480 / 2 + 32;
		tilt((y + 240 + 2 * centerX) / 500f, (x - centerY) / 260f);
	}

	void tilt(float x, float y) {
		SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		Sensor sensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sm).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[] {x, y, 0}).build());
	}

	void touch() throws Exception {
		set(view, "lastClick", 0L);
		// lastClick is zeroed first; without that, a second touch right after a shot fires
		// nothing, as touchFiresAndHitsATarget shows.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
	}

	/** Aims at the first target, number or numbers3, draws a frame and touches. */
	void hit() throws Exception {
		// The first frame moves the targets and stores their positions in gvals, the aim is taken
		// from those, and the second frame draws the aim there before the touch.
		frame();
		boolean first = !((List<?>) get(view, "Numbers")).isEmpty();
		aimAt(first ? gvals.getleft() : gvals.getleft30(), first ? gvals.gettop() : gvals.gettop30());
		frame();
		touch();
	}

	@SuppressWarnings("unchecked")
	static <T> T get(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(o);
	}

	static void set(Object o, String name, Object value) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		f.set(o, value);
	}

	int count(int color, int x0, int y0, int x1, int y1) {
		int n = 0;
		for (int x = x0; x < x1; x++) {
			for (int y = y0; y < y1; y++) {
				if (screen.bitmap.getPixel(x, y) == color) n++;
			}
		}
		return n;
	}
}
