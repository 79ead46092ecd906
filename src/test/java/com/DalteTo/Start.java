package com.DalteTo;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not a test: runs the game in Robolectric as a device would, lets the game thread draw
 * past the intro and writes what the surface shows to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		Host.start();
		// Seven seconds of real time lets the game thread draw past the first screen, which the
		// tests skip by moving stime back 5 s.
		Thread.sleep(7000);
		File png = new File("target/start.png");
		Host.Screen screen = Host.screen(MWarActivity.ViewNumber);
		// Held so the game thread cannot draw into the bitmap while it is written out.
		synchronized (screen) {
			try (FileOutputStream out = new FileOutputStream(png)) {
				screen.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
		System.out.println("The game's screen: " + png.getAbsolutePath());
	}
}
