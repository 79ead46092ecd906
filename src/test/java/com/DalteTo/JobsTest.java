/*
 * End-to-end checks of the running game, made against the pixels of the Screen bitmap and against
 * private fields read by reflection. A few tests let the game thread draw and wait for its frames.
 * Most halt the thread and draw each frame themselves, so that counts and positions follow exactly
 * from the calls.
 */
package com.DalteTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;
import android.media.SoundPool;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

public class JobsTest extends GameTest {
	static final int SKY = 0xFF102040, SZ = 0xFF602080, AIM = 0xFFFF3030, BASE = 0xFF20C840, TARGET = 0xFFFFDC00;

	@Test
	public void startReadsHighScoreAndOpensFullscreenLandscape() throws Exception {
		// Written under "mydata" and "key" before start, so the value read at create is 42.
		RuntimeEnvironment.getApplication().getSharedPreferences("mydata", 0).edit().putLong("key", 42).commit();
		start();
		assertEquals(42, gvals.gethighscore());
		assertEquals(800, gvals.getWidth());
		assertEquals(480, gvals.getHeight());
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		RelativeLayout rl = screenLayout();
		assertSame(view, rl.getChildAt(0));
		AdView ad = (AdView) rl.getChildAt(1);
		assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) ad.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
		assertNotNull(ad.getAnimation());
		assertEquals(5000, gvals.getSeals());
		assertEquals(5, gvals.getGMAX_SPEED());
		// Ends once the game thread has posted two frames, with the thread still running when
		// destroySurfaces calls surfaceDestroyed.
		waitFrames(2);
	}

	@Test
	public void gameThreadDrawsIntroThenPlayScreen() throws Exception {
		start();
		waitFrames(1);
		assertEquals(SZ, screen.bitmap.getPixel(400, 240));
		// Moving the start time 5 seconds back lets the next frames draw the play screen instead
		// of the intro.
		view.stime -= 5000;
		aimAt(600, 100);
		waitFrames(3);
		// ViewnThread draws while holding the holder, which is this Screen, so locking it keeps a
		// frame from being drawn while the pixels are read.
		synchronized (screen) {
			assertTrue(count(SKY, 0, 0, 800, 480) > 100000);
			assertTrue(count(TARGET, 0, 0, 800, 480) > 500);
			assertTrue(count(BASE, 360, 200, 440, 280) > 500);
			// Aiming at (600, 100) puts the aim's top-left there, and the pixel 16 further on each
			// axis lies inside it.
			assertEquals(AIM, screen.bitmap.getPixel(616, 116));
			assertTrue(count(0xFFFF0000, 0, 0, 130, 26) > 20);
			assertTrue(count(0xFF00FFFF, 0, 30, 100, 92) > 60);
		}
	}

	@Test
	public void tiltMovesTheAim() throws Exception {
		start();
		halt();
		aimAt(300, 200);
		frame();
		assertEquals(AIM, screen.bitmap.getPixel(316, 216));
		aimAt(500, 300);
		frame();
		assertEquals(AIM, screen.bitmap.getPixel(516, 316));
		assertEquals((500 - 272) / 260f, gvals.getsensorY(), 1e-6);
	}

	@Test
	public void touchFiresAndHitsATarget() throws Exception {
		start();
		halt();
		hit();
		List<laser> lasers = get(view, "temps2");
		laser shot = lasers.get(lasers.size() - 1);
		// The laser ends at the base's top-left as earth records it, (360, 200) on this 800 by 480
		// view.
		assertEquals(360f, (float) get(shot, "x2"), 0);
		assertEquals(200f, (float) get(shot, "y2"), 0);
		// One shot takes one of the ten targets and one bullet, and adds one to total and to the
		// high score, which storeit marks for writing.
		assertEquals(9, ((List<?>) get(view, "Numbers")).size());
		assertEquals(99L, (long) get(view, "bullet"));
		assertEquals(1L, (long) get(view, "total"));
		assertEquals(1, gvals.gethighscore());
		assertTrue(gvals.getstoreit());
		SoundPool pool = SoundManager.soundPool;
		assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.shot));
		assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.hit));
		// Action 0 is ACTION_DOWN. Without touch resetting lastClick, this second touch fires
		// nothing, so bullet stays 99.
		view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 10, 10, 0));
		assertEquals(99L, (long) get(view, "bullet"));
	}

	@Test
	public void stagesRunFromLevelZeroToANewRound() throws Exception {
		start();
		halt();
		// Ten hits clear level 0, after which level is 1 with ten targets again.
		for (int i = 0; i < 10; i++) hit();
		assertEquals(1L, (long) get(view, "level"));
		assertEquals(10, ((List<?>) get(view, "Numbers")).size());
		for (int i = 0; i < 10; i++) hit();
		// After the second ten hits, one frame sets stage 1 and the next adds one to total without
		// changing the level.
		frame();
		assertEquals(1L, (long) get(view, "stage"));
		long total = get(view, "total");
		frame();
		assertEquals(total + 1, (long) get(view, "total"));
		assertEquals(1L, (long) get(view, "level"));
		// Pushing the start time back 10001 ms makes the next frame move to level 2, with ten
		// Numbers3 targets and 105 bullets.
		view.stime -= 10001;
		frame();
		assertEquals(2L, (long) get(view, "level"));
		assertEquals(10, ((List<?>) get(view, "Numbers3")).size());
		assertEquals(105L, (long) get(view, "bullet"));
		for (int i = 0; i < 10; i++) hit();
		assertEquals(20L, (long) get(view, "nobug"));
		view.stime -= 10001;
		frame();
		assertEquals(3L, (long) get(view, "level"));
		for (int i = 0; i < 10; i++) hit();
		// Ten hits on level 3 set level 99, and the next timed change starts a new round at level
		// 0 with ten targets.
		assertEquals(99L, (long) get(view, "level"));
		view.stime -= 10001;
		frame();
		assertEquals(0L, (long) get(view, "level"));
		assertEquals(10, ((List<?>) get(view, "Numbers")).size());
	}

	@Test
	public void gameOverAndMenuStartRestartTheRound() throws Exception {
		start();
		halt();
		// With no seals left, the next frame ends the game, clears the targets and sets the speed
		// value to 1.
		gvals.setSeals(0);
		frame();
		assertTrue(view.gameover);
		assertEquals(0xFFA00000, screen.bitmap.getPixel(30, 170));
		assertTrue(((List<?>) get(view, "Numbers")).isEmpty());
		assertEquals(1, gvals.getGMAX_SPEED());
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertEquals("Start", menu.findItem(7).getTitle());
		// Start, menu item 7, raises the value to 2, and the next frame begins a new round with
		// 5500 seals and 150 bullets.
		activity.onOptionsItemSelected(menu.findItem(7));
		assertEquals(2, gvals.getGMAX_SPEED());
		frame();
		assertFalse(view.gameover);
		assertEquals(10, ((List<?>) get(view, "Numbers")).size());
		assertEquals(5500, gvals.getSeals());
		assertEquals(150L, (long) get(view, "bullet"));
	}

	@Test
	public void easyResetsTargetsAndHardRerollsTheirSpeeds() throws Exception {
		start();
		halt();
		frame();
		int left = gvals.getleft(), top = gvals.gettop();
		frame();
		frame();
		// Item 1 sets the value to 0 and puts the target whose position gvals holds back where it
		// was after the first frame.
		shadowOf(activity).clickMenuItem(1);
		frame();
		assertEquals(left, gvals.getleft());
		assertEquals(top, gvals.gettop());
		assertEquals(0, gvals.getGMAX_SPEED());
		int[] before = moves();
		// Item 2 keeps the value at 0 but gives the targets new speeds, so their moves per frame
		// change.
		shadowOf(activity).clickMenuItem(2);
		frame();
		assertEquals(0, gvals.getGMAX_SPEED());
		assertFalse(java.util.Arrays.equals(before, moves()));
	}

	/** How far target 0 to 9 moved in one frame, without sign. */
	int[] moves() throws Exception {
		List<number> numbers = get(view, "Numbers");
		// Two entries per target, x and then y. Target i is measured across its own frame, the
		// i-th frame drawn in this loop.
		int[] moves = new int[20];
		for (int i = 0; i < 10; i++) {
			int x = get(numbers.get(i), "x"), y = get(numbers.get(i), "y");
			frame();
			moves[2 * i] = Math.abs((int) get(numbers.get(i), "x") - x);
			moves[2 * i + 1] = Math.abs((int) get(numbers.get(i), "y") - y);
		}
		return moves;
	}

	@Test
	public void stopUnregistersReleasesAndEndsTheProcess() throws Exception {
		start();
		SensorManager sm = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		// The asserts that follow show that item 4 unregisters the listener, finishes the activity
		// and releases the pool before it exits with 0.
		assertEquals(0, exit(() -> shadowOf(activity).clickMenuItem(4)));
		assertFalse(shadowOf(sm).hasListener(activity));
		assertTrue(activity.isFinishing());
		assertNull(SoundManager.soundPool);
	}

	@Test
	public void highScoreIsWrittenOnTheNextSensorEventAndReadAtStart() throws Exception {
		start();
		halt();
		hit();
		// The sensor event writes the pending high score to preferences and clears storeit, and
		// the second start reads it back.
		tilt(0, 0);
		assertFalse(gvals.getstoreit());
		assertEquals(1, activity.getSharedPreferences("mydata", 0).getLong("key", 0));
		gvals.sethighscore(0);
		start();
		assertEquals(1, gvals.gethighscore());
	}

	@Test
	public void soundsPlayAndReloadThroughTheLifecycle() throws Exception {
		start();
		halt();
		// A start time 3 seconds back makes this frame play the tick.
		view.stime = System.currentTimeMillis() - 3000;
		frame();
		assertTrue(shadowOf(SoundManager.soundPool).wasResourcePlayed(R.raw.tick));
		// Stopping releases the pool, and restarting builds it again, so the touch can play the
		// shot.
		controller.pause().stop();
		assertNull(SoundManager.soundPool);
		controller.restart().start().resume();
		touch();
		assertTrue(shadowOf(SoundManager.soundPool).wasResourcePlayed(R.raw.shot));
		destroy(view);
		assertNull(SoundManager.soundPool);
		Host.create(view);
		waitFrames(1);
		controller.pause().stop().restart().start().resume();
		// Destroying the activity ends the process with status 0 and leaves no pool.
		assertEquals(0, exit(() -> controller.pause().stop().destroy()));
		assertNull(SoundManager.soundPool);
	}

	@Test
	public void lifecycleSensorNewIntentResultAndKeys() throws Exception {
		Robolectric.buildActivity(MWarActivity.class).setup();
		start();
		List<String> events = new ArrayList<>();
		activity.registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) Proxy.newProxyInstance(
				Application.class.getClassLoader(), new Class<?>[] {Application.ActivityLifecycleCallbacks.class},
				(proxy, method, args) -> events.add(method.getName())));
		controller.userLeaving();
		assertFalse(events.contains("onActivityDestroyed"));
		SensorManager sm = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		// Pausing unregisters the sensor listener, and resuming registers it again.
		controller.pause();
		assertFalse(shadowOf(sm).hasListener(activity));
		controller.resume();
		assertTrue(shadowOf(sm).hasListener(activity));
		AdView ad = MWarActivity.ad;
		// A new intent keeps the game view but puts a new ad view beside it.
		controller.newIntent(new Intent(activity, MWarActivity.class));
		assertSame(view, screenLayout().getChildAt(0));
		assertNotSame(ad, screenLayout().getChildAt(1));
		// Only request code 123 ends the process. The back key does not end it, and the home key
		// does.
		assertEquals(-1, exit(() -> shadowOf(activity).callOnActivityResult(1, 0, null)));
		assertEquals(0, exit(() -> shadowOf(activity).callOnActivityResult(123, 0, null)));
		assertEquals(-1, exit(() -> activity.onBackPressed()));
		assertEquals(0, exit(() -> activity.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(0, KeyEvent.KEYCODE_HOME))));
	}
}
