/*
 * Runs a full-screen landscape game screen driven by the accelerometer. onCreate loads the saved
 * high score and the screen size into the static state in gvals, then StartVersusPanel registers
 * this activity as the sensor listener, starts a surface thread and lays out a ViewNumber under a
 * banner ad. Each sensor reading is written into gvals, and when gvals.getstoreit() is true the
 * current high score is committed to preferences and the flag is cleared. The options menu changes
 * the speed triple in gvals or tears the screen down, and onDestroy ends the whole process with
 * System.exit.
 */
package com.DalteTo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.List;

/**
 * The activity is its own accelerometer listener: StartVersusPanel and onResume register it, and
 * onPause, onStop and the stop menu item unregister it.
 */
public class MWarActivity extends Activity implements SensorEventListener  {
	public static String AdmobId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	public static Context AdID;
	/**
	 * Static so one preferences handle is shared; onCreate opens it to load, and onSensorChanged
	 * opens the same file again before each save.
	 */
	public static SharedPreferences prefs;

	/**
	 * Preferences file name used by both the load in onCreate and the save in onSensorChanged; the
	 * high score itself is stored under the key "key".
	 */
	public static String filename = "mydata";
	public static String name = "High Score";
	/**
	 * resume must be called before pause, because pause joins ourThread without checking it for
	 * null.
	 */
	public class MySurfaceView extends SurfaceView implements Runnable {

		SurfaceHolder ourHolder;
		Thread ourThread = null;

		public MySurfaceView(Context context) {
			super(context);
			ourHolder = getHolder();
		}

		/**
		 * Clears the shared isRunning flag, then waits for the thread once: the loop always breaks
		 * after a single join attempt, even when the join is interrupted, and the reference is
		 * then dropped so the next resume builds a new thread.
		 */
		public void pause() {
			isRunning = false;
			while (true) {
				try {
					ourThread.join();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				break;
			}
			ourThread = null;
		}

		/**
		 * isRunning is set before the thread starts, so the thread sees it already true; a new
		 * Thread is made on each call because one Thread object cannot be started twice.
		 */
		public void resume() {
			isRunning = true;
			ourThread = new Thread(this);
			ourThread.start();
		}

		@Override
		public void run() {

		}

	}

	MySurfaceView ourSurfaceView;
	/**
	 * Outer-activity flag, written by the surface view's pause and resume and cleared by the start
	 * menu item.
	 */
	boolean isRunning = false;
	/**
	 * Menu item ids added in onCreateOptionsMenu and matched in onOptionsItemSelected; they only
	 * need to differ from one another.
	 */
	private static final int OPT_START = 7;
	private static final int OPT_STOP = 4;
	private static final int OPT_EASY = 1;
	private static final int OPT_HARD = 2;

	public Bitmap ball;
	public Bitmap background1;
	float x, y;

	SensorManager sensorManager;

	public long highscore;
	private boolean start_ok = false;
	/**
	 * The field has the same name as its type; Java resolves new ViewNumber(this) to the class and
	 * every other use to this static field.
	 */
	static ViewNumber ViewNumber;
	static AdView ad;
	static RelativeLayout rl;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		ViewNumber = new ViewNumber(this);

		prefs = getSharedPreferences(filename, Context.MODE_PRIVATE);
		// A first run with nothing stored under "key" starts the high score at 0.
		gvals.sethighscore(prefs.getLong("key", 0));

		DisplayMetrics dm = new DisplayMetrics();// create new variable for
													// class
		getWindowManager().getDefaultDisplay().getMetrics(dm);// put the height
																// and width
																// into
																// variable dm
		gvals.setdisplay(dm.widthPixels, dm.heightPixels);
		// finds the screen size and saves it to gvals for later use
		if (dm.widthPixels <= 420) {
			// A fixed size pair is chosen by screen width, not measured: widths up to 420 take
			// 1920 by 1200, widths 421 to 800 take 2560 by 1600, and wider screens take 3039 by
			// 1900; a 480-pixel-wide screen, for example, gets the middle pair.
			gvals.setSdisplay(1920, 1200);
		} else if (dm.widthPixels <= 800) {
			gvals.setSdisplay(2560, 1600);
		} else {
			gvals.setSdisplay(3039, 1900);
		}
		
		 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		 WindowManager.LayoutParams.FLAG_FULLSCREEN);
		 getWindow().setWindowAnimations(android.R.style.Animation_Toast);

		// The extras may be null when the activity is launched without any; StartVersusPanel does
		// not read its argument.
		StartVersusPanel(getIntent().getExtras());
	}

	/**
	 * Builds the whole screen: sensor, sprite, surface thread, ad banner and layout. onNewIntent
	 * calls it again, and each call registers the listener again, replaces the ad and the layout,
	 * and moves the number view, taken out of the old layout, into the new one.
	 */
	public void StartVersusPanel(Bundle levelBundle) {
		// finds the accelerameter for reading tilt
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		// Find the sensor we'd like to use.
		List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
		// An empty list means the device has no accelerometer; the listener is then not registered
		// and gvals keeps its initial readings of 0.
		if (sensors.size() != 0) {
			// Register for events.
			sensorManager.registerListener(this, sensors.get(0),
					SensorManager.SENSOR_DELAY_NORMAL);
		}

		ball = BitmapFactory.decodeResource(getResources(), R.drawable.aim);

		ourSurfaceView = new MySurfaceView(this);
		// The surface view starts its thread here but is not added to the layout; only the number
		// view and the ad are placed in it.
		ourSurfaceView.resume();

		// The static ad reference is replaced on each build, so the previous ad must be destroyed
		// before this runs, as onNewIntent does.
		ad = new AdView(this);
		ad.setAdUnitId(AdmobId);
		ad.setAdSize(AdSize.BANNER);
		AdRequest adRequest = new AdRequest.Builder().build();
		ad.loadAd(adRequest);
		ad.setBackgroundColor(Color.TRANSPARENT);
		ad.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// Code to be executed when an ad finishes loading.
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// Code to be executed when an ad request fails.
			}
		});

		// The number view goes in first and the ad second, so the ad is drawn on top of it and
		// aligned to the right edge.
		rl = new RelativeLayout(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		ad.setLayoutParams(params);
		rl.addView(ViewNumber);
		rl.addView(ad);

		setContentView(rl);

		// The shared sound manager instance is set up with this activity and loads its sounds on
		// every panel build.
		SoundManager sm = SoundManager.getInstance();
		sm.initSounds(this);
		sm.loadSounds();

	}

	/**
	 * The number view must leave the old layout before StartVersusPanel adds it to a new one,
	 * because a view can have only one parent; the old ad is destroyed because the rebuild creates
	 * a new one.
	 */
	public void onNewIntent(Intent newIntent) {
		super.onNewIntent(newIntent);
		setIntent(newIntent);
		rl.removeView(ViewNumber);
		ad.destroy();
		StartVersusPanel(getIntent().getExtras());

	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		// can be safely ignored
	}

	/**
	 * The callback sleeps 16 ms before handling each reading. values[0] and values[1] are the
	 * accelerometer's x and y axes, and the save step runs only after other game code has set the
	 * store flag, which is cleared after the commit so that each request saves once.
	 */
	@Override
	public void onSensorChanged(SensorEvent e) {
		try {
			Thread.sleep(16);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		x = e.values[0];
		y = e.values[1];
		gvals.setsensor(x, y);

		if (gvals.getstoreit() == true) {
			prefs = getSharedPreferences(filename, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putLong("key", gvals.gethighscore());
			editor.commit();
			gvals.setstoreit(false);

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Sounds are loaded again here because onStop cleans them up.
		SoundManager.loadSounds();
		// Re-registers at the faster game rate, replacing the normal rate chosen in
		// StartVersusPanel. As there, a device with no accelerometer is not registered.
		List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
		if (sensors.size() != 0) {
			sensorManager.registerListener(this, sensors.get(0),
					SensorManager.SENSOR_DELAY_GAME);
		}
	}

	@Override
	protected void onStop() {
		sensorManager.unregisterListener(this);
		SoundManager.cleanup();
		super.onStop();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, OPT_START, Menu.NONE, R.string.opt_start);
		menu.add(Menu.NONE, OPT_STOP, Menu.NONE, R.string.opt_stop);
		menu.add(Menu.NONE, OPT_EASY, Menu.NONE, R.string.opt_easy);
		menu.add(Menu.NONE, OPT_HARD, Menu.NONE, R.string.opt_hard);
		return true;
	}

	/**
	 * For start, a speed of 1 becomes 2 and a speed of 5 is left as it is. Any other speed is
	 * reset to 0, and the number view and layout are rebuilt while the current ad is kept. Easy
	 * and hard store fixed speed triples. Ids that do not match return false, so the system can
	 * handle them.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case OPT_START:
			start_ok = true;
			isRunning = false;
			if (gvals.getGMAX_SPEED() == 1) {
				gvals.setGMAX_SPEED(2, 0, 0);
			} else {
				if (gvals.getGMAX_SPEED() != 5) {
					gvals.setGMAX_SPEED(0, 0, 0);
					ViewNumber = new ViewNumber(this);
					// The ad view leaves the old layout before it joins the new one.
					rl.removeView(ad);
					rl = new RelativeLayout(this);
					rl.addView(ViewNumber);
					rl.addView(ad);

					setContentView(rl);
				}
			}
			return true;
		case OPT_STOP:
			sensorManager.unregisterListener(this);
			ad.destroy();
			// The overridden finish calls onDestroy, which exits the process.
			MWarActivity.this.finish();
			MWarActivity.this.onDestroy();
			return true;
		case OPT_EASY:
			gvals.setGMAX_SPEED(10, 0, 0);
			return true;
		case OPT_HARD:
			gvals.setGMAX_SPEED(20, 1, 2);
			return true;
		}
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result for request code 123 ends this activity; other codes are ignored.
		if (requestCode == 123) {
			finish();
		}

	}

	/**
	 * Every finish goes on to onDestroy, and onDestroy calls System.exit, so finishing this
	 * activity ends the whole app process.
	 */
	@Override
	public void finish() {
		super.finish();
		onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		finishActivity(0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The home key ends the activity through the overridden finish.
		if (keyCode == KeyEvent.KEYCODE_HOME) {
			MWarActivity.this.finish();

			ad.destroy();
			super.onDestroy();
			
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onUserLeaveHint() {
		super.onUserLeaveHint();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_HOME) {

			ad.destroy();

			MWarActivity.this.finishActivity(0);
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void finishActivity(int requestCode) {
		super.finishActivity(requestCode);

	}

	/**
	 * While the activity is paused no readings arrive, so gvals keeps the last reading and no high
	 * score save can happen until onResume registers the listener again.
	 */
	@Override
	protected void onPause() {
		sensorManager.unregisterListener(this);
		super.onPause();
	}

	public void onAdLoaded() {

	}

	public void onAdFailedToLoad(int error) {

	}

	public void onAdOpened() {

	}

	public void onAdClosed() {

	}

	public void onAdLeftApplication() {

	}

	/**
	 * Releases the ad and the sounds, then System.exit(0) ends the process, which also resets
	 * every static field in gvals for the next launch.
	 */
	@Override
	protected void onDestroy() {		
		ad.destroy();
		SoundManager.UnloadSounds();		
		SoundManager.cleanup();
		super.onDestroy();
		finishActivity(0);
		System.exit(0);
	}
}
