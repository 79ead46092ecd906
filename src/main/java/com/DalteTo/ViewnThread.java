package com.DalteTo;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * The game loop: draws the view onto its surface at 10 frames a second while running. Each start
 * runs a new thread, so the loop can start again after a stop.
 */
public class ViewnThread implements Runnable {
	private static final long FPS = 10;
	private ViewNumber view;
	private Thread thread;
	private volatile boolean running = false;

	public ViewnThread(ViewNumber view) {
		this.view = view;
	}

	public void setRunning(boolean run) {
		running = run;
	}

	public void start() {
		// A Thread starts only once, so each start makes a new one.
		thread = new Thread(this);
		thread.start();
	}

	/**
	 * Waits for the loop to end; setRunning(false) must come first.
	 */
	public void stop() {
		if (thread != null) {
			try {
				thread.join();
			} catch (InterruptedException e) {
			}
		}
	}

	@Override
	public void run() {
		// 1000 / 10 gives 100 ms per frame.
		long ticksPS = 1000 / FPS;
		long startTime;
		long sleepTime;
		while (running) {
			Canvas c = null;
			SurfaceHolder holder = view.getHolder();
			startTime = System.currentTimeMillis();
			try {
				c = holder.lockCanvas();
				if (c != null) {
					// onTouchEvent changes the sprite lists under the same lock.
					synchronized (holder) {
						view.draw(c);
					}
				}
			} finally {
				// lockCanvas gives null when there is no surface to draw on; only a canvas that
				// was locked is posted.
				if (c != null) {
					holder.unlockCanvasAndPost(c);
				}
			}
			// A 30 ms frame sleeps 70 ms. A frame of 100 ms or more still sleeps 10 ms, so the
			// loop never spins without a pause.
			sleepTime = ticksPS - (System.currentTimeMillis() - startTime);
			try {
				Thread.sleep(sleepTime > 0 ? sleepTime : 10);
			} catch (InterruptedException e) {
			}
		}
	}
}
