package com.DalteTo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.List;

/**
 * A short-lived sprite that plays a one-row strip of 12 frames and then removes itself from the
 * shared list.
 */
public class TempNumber {

	int DIRECTION_TO_ANIMATION_MAP[] = { 0, 1, 3, 2 };
	// used for animation
	private Bitmap bmp; // the animation sequence
	private int BMP_COLUMNS = 12;
	private int BMP_ROWS = 1;
	private float x, y; // the position on screen
	private int xSpeed = 5; // motion on x
	private int ySpeed = 5; // motion on y
	private int currentFrame = 0; // the current frame
	private int width; // the width of the frame
	private int height; // the height of the frame
	private List<TempNumber> temps;
	private int life = 9;

	public TempNumber(List<TempNumber> temps, ViewNumber v, float xx, float yy,
			Bitmap bmp) {
		// sets the variables for the bitmap
		// used to setup the temporary bitmaps
		this.bmp = bmp;
		// The bitmap width must be a multiple of 12, or integer division trims the frame. For
		// example, a 600 px wide strip gives 50 px frames.
		this.width = bmp.getWidth() / BMP_COLUMNS;
		this.height = bmp.getHeight() / BMP_ROWS;
		this.temps = temps;

		// The speed is always zero, so the sprite stays at the position passed in.
		xSpeed = 0;
		ySpeed = 0;
		x = xx;
		y = yy;
	}

	public void draw(Canvas canvas) {
		update();
		int srcX = currentFrame * width;
		int srcY = getAnimationRow() * height;
		Rect src = new Rect(srcX, srcY, srcX + width, srcY + height);
		Rect dst = new Rect((int) x, (int) y, (int) x + width, (int) y + height);
		canvas.drawBitmap(bmp, src, dst, null);
	}

	private int getAnimationRow() {
		double dirDouble = (Math.atan2(xSpeed, ySpeed) / (Math.PI / 2) + 2);
		// With one row, any direction modulo 1 is 0, so the row is always entry 0 of the map,
		// which is row 0.
		int direction = (int) Math.round(dirDouble) % BMP_ROWS;
		return DIRECTION_TO_ANIMATION_MAP[direction];
	}

	/**
	 * This runs from draw, so a sprite can remove itself from temps while the caller is going
	 * through that list. The caller must iterate in a way that tolerates removal. Life starts at
	 * 9, so the sprite is removed on its ninth draw, having shown frames 1 to 9.
	 */
	private void update() {
		currentFrame = ++currentFrame % BMP_COLUMNS;
		life--;
		if (life < 1) {

			temps.remove(this);
		}
	}
}
