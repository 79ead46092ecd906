/*
 * Moves one four-row sprite around the view, bouncing at its edges, and reacts to codes read from
 * gvals.getGMAX_SPEED(). update applies the code, then moves unless the code is 12. draw runs
 * update, picks the row facing the velocity, publishes the bounding box to one of the gvals slots
 * setspot30 to setspot39 chosen by num, and paints the frame. isCollition tests whether a point
 * lies strictly inside that box.
 */
package com.DalteTo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.Random;

	public class numbers3 {
		private ViewNumber viewNumber;
		private int x = 0;
		private int y = 0;
		private int xSpeed = 5;
		private int ySpeed = 5;
		private int oldx = 0;
		private int oldy = 0;
		private int oldxSpeed = 0;
		private int oldySpeed = 0;
		private Bitmap bmp;
		private int width;
		private int height;
		private int currentFrame = 0;
		private static final int BMP_COLUMNS = 1;
		private static final int BMP_ROWS = 4;
		public static final int OPT_EASY = 1;
		public static final int OPT_HARD = 2;
		public static final int OPT_MEDIUM = 3;
		private static int MAX_SPEED = 10;
		int[] DIRECTION_TO_ANIMATION_MAP = { 3, 2, 0, 1 };
		private int freezex;
		private int freezey;
		private int resumexspeed;
		private int resumeyspeed;
		public numbers3(ViewNumber viewNumber, Bitmap bmp) {
			this.viewNumber = viewNumber;
			this.bmp = bmp;
			width = bmp.getWidth() / BMP_COLUMNS;
			height = bmp.getHeight() / BMP_ROWS;
			Random rnd = new Random();
			x = rnd.nextInt(viewNumber.getWidth() - width);
			y = rnd.nextInt(viewNumber.getHeight() - height);
			// Speeds fall in -10..9. The spawn position and speeds are kept for code 10, while
			// freezex, freezey and the resume speeds are refreshed after each move.
			xSpeed = rnd.nextInt(MAX_SPEED * 2) - MAX_SPEED;
			ySpeed = rnd.nextInt(MAX_SPEED * 2) - MAX_SPEED;
			oldxSpeed = xSpeed;
			oldySpeed = ySpeed;
			oldx = x;
			oldy = y;
		}
		private void update() {
			// Code 12 holds the sprite at its last recorded position on each frame, with the spawn
			// speeds setting its facing. Codes 13 and 10 act once and then call setGMAX_SPEED(0,
			// 0, 0). Codes 20 and 30 make no such call here, so they roll fresh speeds in -20..19
			// or -30..29 on every frame.
			if (gvals.getGMAX_SPEED() == 12) {
				xSpeed = oldxSpeed;
				ySpeed = oldySpeed;
				x = freezex;
				y = freezey;
			} else if (gvals.getGMAX_SPEED() == 13) {
				xSpeed = resumexspeed;
				ySpeed = resumeyspeed;
				gvals.setGMAX_SPEED(0, 0, 0);
			} else if (gvals.getGMAX_SPEED() == 10) {
				xSpeed = oldxSpeed;
				ySpeed = oldySpeed;
				x = oldx;
				y = oldy;
				gvals.setGMAX_SPEED(0, 0, 0);
			} else if (gvals.getGMAX_SPEED() == 20) {
				Random rnd = new Random();
				xSpeed = rnd.nextInt(gvals.getGMAX_SPEED() * 2)
						- gvals.getGMAX_SPEED();
				ySpeed = rnd.nextInt(gvals.getGMAX_SPEED() * 2)
						- gvals.getGMAX_SPEED();
			} else if (gvals.getGMAX_SPEED() == 30) {
				Random rnd = new Random();
				xSpeed = rnd.nextInt(gvals.getGMAX_SPEED() * 2)
						- gvals.getGMAX_SPEED();
				ySpeed = rnd.nextInt(gvals.getGMAX_SPEED() * 2)
						- gvals.getGMAX_SPEED();
			}
			if (gvals.getGMAX_SPEED() != 12) {
				// Turns when x passes the view width minus the step, or once x < -width. With view
				// width 480, x 475 and xSpeed 8, 475 > 472 flips the speed to -8.
				if (x > viewNumber.getWidth() - xSpeed || x < -width) {
					xSpeed = -xSpeed;
				}
				x = x + xSpeed;
				// ckeep track of unfroozen pos if stop
				freezex = x;
				// Recorded before a zero speed becomes 3, so code 13 can bring back a speed of 0.
				// That speed is then bumped to 3 after the frame's move.
				resumexspeed = xSpeed;

				if (xSpeed == 0) {
					xSpeed = 3;
				}
				if (y > viewNumber.getHeight() - ySpeed || y < -height) {
					ySpeed = -ySpeed;
				}
				y = y + ySpeed;
				freezey = y;
				resumeyspeed = ySpeed;
				if (ySpeed == 0) {
					ySpeed = 3;
				}
				// BMP_COLUMNS is 1, so currentFrame stays 0.
				currentFrame = ++currentFrame % BMP_COLUMNS;
			}
		}
		public void draw(Canvas canvas, int num) {
			update();
			int srcX = currentFrame * width;
			int srcY = getAnimationRow() * height;
			Rect src = new Rect(srcX, srcY, srcX + width, srcY + height);
			Rect dst = new Rect(x, y, x + width, y + height);

			// Only num 0 to 9 publish a box; any other value draws without touching gvals.
			if (num == 0)
				gvals.setspot30(x, y, x + width, y + height);
			if (num == 1)
				gvals.setspot31(x, y, x + width, y + height);
			if (num == 2)
				gvals.setspot32(x, y, x + width, y + height);
			if (num == 3)
				gvals.setspot33(x, y, x + width, y + height);
			if (num == 4)
				gvals.setspot34(x, y, x + width, y + height);
			if (num == 5)
				gvals.setspot35(x, y, x + width, y + height);
			if (num == 6)
				gvals.setspot36(x, y, x + width, y + height);
			if (num == 7)
				gvals.setspot37(x, y, x + width, y + height);
			if (num == 8)
				gvals.setspot38(x, y, x + width, y + height);
			if (num == 9)
				gvals.setspot39(x, y, x + width, y + height);
			canvas.drawBitmap(bmp, src, dst, null);
		}
		private int getAnimationRow() {
			double dirDouble = (Math.atan2(xSpeed, ySpeed) / (Math.PI / 2) + 2);
			int direction = (int) Math.round(dirDouble) % BMP_ROWS;
			return DIRECTION_TO_ANIMATION_MAP[direction];
		}
		public boolean isCollition(float x2, float y2) {
			return x2 > x && x2 < x + width && y2 > y && y2 < y + height;

		}
	}
