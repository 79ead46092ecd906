package com.DalteTo;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * The player's base, drawn whole in the middle of the view. Lasers leave from the top-left it
 * records in gvals.
 */
public class earth {
	private Bitmap bmp;
	private int x;
	private int y;

	public earth(ViewNumber viewNumber, Bitmap bmp) {
		this.bmp = bmp;
		// An 80 by 80 bitmap on an 800 by 480 view sits at 360, 200.
		x = (viewNumber.getWidth() - bmp.getWidth()) / 2;
		y = (viewNumber.getHeight() - bmp.getHeight()) / 2;
	}

	public void draw(Canvas canvas, int num) {
		// Only the call with num 0 records the spot.
		if (num == 0) gvals.setbspot(x, y);
		canvas.drawBitmap(bmp, x, y, null);
	}
}
