/*
 * Moves one sprite (one column, four direction rows) around the view, bouncing at the edges, and
 * reacts each frame to the code from gvals.getGMAX_SPEED(). draw runs update, picks the row facing
 * the current velocity, publishes the sprite's bounding box to one of ten gvals spot slots chosen
 * by num, then paints it. isCollition and isCollition2 both test whether a point lies strictly
 * inside that box.
 */
package com.DalteTo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.Random;

public class number {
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
		private int BMP_COLUMNS = 1;
		private int BMP_ROWS = 4;
		public static final int OPT_EASY = 1;
		public static final int OPT_HARD = 2;
		public static final int OPT_MEDIUM = 3;
		private int MAX_SPEED = 10;
		int[] DIRECTION_TO_ANIMATION_MAP = { 0, 1, 3, 2 };
		public number(ViewNumber viewNumber, Bitmap bmp) {
			this.viewNumber = viewNumber;
			this.bmp = bmp;
			width = bmp.getWidth() / BMP_COLUMNS;
			height = bmp.getHeight() / BMP_ROWS;
			// Random.nextInt needs a positive bound, so the view must be larger than the sprite.
			// Speeds fall in -10..9, and the starting values are kept for resets.
			Random rnd = new Random();
			x = rnd.nextInt(viewNumber.getWidth() - width);
			y = rnd.nextInt(viewNumber.getHeight() - height);
			xSpeed = rnd.nextInt(MAX_SPEED * 2) - MAX_SPEED;
			ySpeed = rnd.nextInt(MAX_SPEED * 2) - MAX_SPEED;
			oldxSpeed = xSpeed;
			oldySpeed = ySpeed;
			oldx = x;
			oldy = y;
		}
		private void update() {
			// Code 10 snaps back to the spawn position and speed, while 20 and 30 roll new speeds
			// in -20..19 or -30..29. Nothing here clears the code, so it applies on every frame
			// while it stays set.
			if (gvals.getGMAX_SPEED() == 10) {
				xSpeed = oldxSpeed;
				ySpeed = oldySpeed;
				x = oldx;
				y = oldy;
			}else if (gvals.getGMAX_SPEED() == 20) {
				Random rnd = new Random();
				xSpeed = rnd.nextInt(gvals.getGMAX_SPEED() * 2) - gvals.getGMAX_SPEED();
				ySpeed = rnd.nextInt(gvals.getGMAX_SPEED() * 2) - gvals.getGMAX_SPEED();
			} else if (gvals.getGMAX_SPEED() == 30) {
				Random rnd = new Random();
				xSpeed = rnd.nextInt(gvals.getGMAX_SPEED() * 2) - gvals.getGMAX_SPEED();
				ySpeed = rnd.nextInt(gvals.getGMAX_SPEED() * 2) - gvals.getGMAX_SPEED();
			}
			// Turns when x passes the view width minus the step, or once x < -width. With view
			// width 480, x 475 and xSpeed 8, 475 > 472 flips the speed to -8.
			if (x > viewNumber.getWidth() - xSpeed || x < -width) {
				xSpeed = -xSpeed;
			}
			x = x + xSpeed;
			// A zero speed becomes 3 only after this frame's move, so the sprite stands still for
			// that frame.
			if(xSpeed == 0){
				xSpeed = 3;
			}
			if (y > viewNumber.getHeight() - ySpeed || y < -height) {
				ySpeed = -ySpeed;
			}
			y = y + ySpeed;
			if(ySpeed == 0){
				ySpeed = 3;
			}
			currentFrame = ++currentFrame % BMP_COLUMNS;
		}
		public void draw(Canvas canvas,int num) {
			update();
			int srcX = currentFrame * width;
			int srcY = getAnimationRow() * height;
			Rect src = new Rect(srcX, srcY, srcX + width, srcY + height);
			Rect dst = new Rect(x, y, x + width, y + height);
			 // Only num 0 to 9 publish a box; any other value draws without touching gvals.
			 if(num == 0)gvals.setspot(x, y, x + width, y + height);
			 if(num == 1)gvals.setspot1(x, y, x + width, y + height);
			 if(num == 2)gvals.setspot2(x, y, x + width, y + height);
			 if(num == 3)gvals.setspot3(x, y, x + width, y + height);
			 if(num == 4)gvals.setspot4(x, y, x + width, y + height);
			 if(num == 5)gvals.setspot5(x, y, x + width, y + height);
			 if(num == 6)gvals.setspot6(x, y, x + width, y + height);
			 if(num == 7)gvals.setspot7(x, y, x + width, y + height);
			 if(num == 8)gvals.setspot8(x, y, x + width, y + height);
			 if(num == 9)gvals.setspot9(x, y, x + width, y + height);
			canvas.drawBitmap(bmp, src, dst, null);
		}
		private int getAnimationRow() {
			// atan2 lies in [-π, π], so dirDouble is 0..4 and the rounded value mod 4 is 0..3.
			// Moving down (0, 5) gives 2 and row 3, right (5, 0) gives 3 and row 2, and up gives
			// 4, which becomes 0 and row 0.
			double dirDouble = (Math.atan2(xSpeed, ySpeed) / (Math.PI / 2) + 2);
			int direction = (int) Math.round(dirDouble) % BMP_ROWS;
			return DIRECTION_TO_ANIMATION_MAP[direction];
		}
		public boolean isCollition(float x2, float y2) {
			return x2 > x   && x2 < x + width  && y2 > y   && y2 < y + height  ;

		}
		public boolean isCollition2(float x2, float y2) {
			return x2 > x   && x2 < x + width  && y2 > y   && y2 < y + height  ;

		}


	}
