/*
 * Shadows SurfaceView so that each view's holder is a Screen, whose canvas paints into a Bitmap
 * and which counts the frames posted to it. start registers an accelerometer, launches the
 * activity the launcher intent names, and then calls each surfaceCreated callback of the game's
 * view.
 */
package com.DalteTo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The device's part, for the start and the tests: an accelerometer, the launcher intent, and a
 * surface whose canvas draws into a Bitmap of the view's size.
 */
@Implements(SurfaceView.class)
public class Host extends ShadowSurfaceView {
	public static class Screen extends FakeSurfaceHolder {
		SurfaceView view;
		public Bitmap bitmap;
		public volatile int frames;

		@Override
		public Canvas lockCanvas() {
			if (bitmap == null) {
				// Sized from the view at the first lock, so the view must be laid out by then. The
				// bitmap is kept afterwards, and each lock draws over the last frame.
				bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
			}
			return new Canvas(bitmap);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			// frames is volatile because the game thread posts while the test thread reads the
			// count in waitFrames.
			frames++;
		}
	}

	private Screen screen;

	@Implementation
	@Override
	protected SurfaceHolder getHolder() {
		if (screen == null) {
			screen = new Screen();
			screen.view = (SurfaceView) realView;
		}
		return screen;
	}

	/** Launches what the launcher intent names, lays it out and creates the game surface. */
	public static ActivityController<? extends Activity> start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Added before setup, so that the activity finds an accelerometer when it registers its
		// listener.
		shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE))
				.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launched = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(launched, intent).setup();
		create(MWarActivity.ViewNumber);
		return controller;
	}

	public static void create(SurfaceView view) {
		// Idling the main looper runs the pending layout, so the view has its size before
		// surfaceCreated and the first lockCanvas.
		shadowOf(Looper.getMainLooper()).idle();
		for (SurfaceHolder.Callback callback : screen(view).getCallbacks()) {
			callback.surfaceCreated(screen(view));
		}
	}

	public static Screen screen(SurfaceView view) {
		// The cast holds only while this shadow is in effect for SurfaceView.
		return (Screen) view.getHolder();
	}
}
