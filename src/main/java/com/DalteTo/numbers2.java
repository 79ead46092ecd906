/*
 * Moves one four-row sprite inside the background size reported by gvals and reacts to codes from
 * gvals.getGMAX_SPEED(). update applies the code, then moves and bounces unless the code is 12.
 * draw runs update, picks the row facing the velocity, hands the position to gvals.setposb and
 * paints the frame. The position and speed after each move are recorded so a freeze can later
 * resume from them.
 */
package com.DalteTo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.Random;

	public class numbers2 {
		private int oldx;
		private int y;
		private int oldxSpeed;
		private int oldySpeed;
		private Bitmap bmp;
		private int width;
		private int height;
		private int x;
		private int currentFrame = 0;
		private static final int BMP_COLUMNS = 1;
		private static final int BMP_ROWS = 4;
		public static final int OPT_EASY = 1;
		public static final int OPT_HARD = 2;
		public static final int OPT_MEDIUM = 3;
		private static int MAX_SPEED = 2;
		int[] DIRECTION_TO_ANIMATION_MAP = { 3, 2, 0, 1 };
		private int xSpeed = 5, ySpeed = 5;
		private int oldy;
		private int freezex;
		private int freezey;
		private int resumexspeed;
		private int resumeyspeed;
		public numbers2(ViewNumber viewNumber, Bitmap bmp) {
			this.bmp = bmp;
			width = bmp.getWidth() / BMP_COLUMNS;
			height = bmp.getHeight() / BMP_ROWS;
			Random rnd = new Random();
			x = rnd.nextInt(viewNumber.background1.getWidth() - width);
			y = rnd.nextInt(viewNumber.background1.getHeight() - height);
			// With MAX_SPEED 2, each speed is in -2..1.
			xSpeed = rnd.nextInt(MAX_SPEED * 2) - MAX_SPEED;
			ySpeed = rnd.nextInt(MAX_SPEED * 2) - MAX_SPEED;
			oldxSpeed = xSpeed;
			oldySpeed = ySpeed;
			oldx = x;
			oldy = y;
		}
		private void update() {
			// Code 12 pins the sprite at its last recorded position on every frame and skips
			// movement, with the spawn speeds only setting its facing. Code 13 restores the
			// recorded speeds, 10 returns to spawn, and 20 or 30 roll new speeds. Unlike 12, these
			// four branches call setGMAX_SPEED(0, 0, 0) after acting.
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
				xSpeed = rnd.nextInt(gvals.getGMAX_SPEED() * 2) - gvals.getGMAX_SPEED();
				ySpeed = rnd.nextInt(gvals.getGMAX_SPEED() * 2) - gvals.getGMAX_SPEED();
				gvals.setGMAX_SPEED(0, 0, 0);
			} else if (gvals.getGMAX_SPEED() == 30) {
				Random rnd = new Random();
				xSpeed = rnd.nextInt(gvals.getGMAX_SPEED() * 2) - gvals.getGMAX_SPEED();
				ySpeed = rnd.nextInt(gvals.getGMAX_SPEED() * 2) - gvals.getGMAX_SPEED();
				gvals.setGMAX_SPEED(0, 0, 0);
			}
			if (gvals.getGMAX_SPEED() != 12) {
				// Turns when the next step would leave the background. With back width 800, width
				// 40, x 759 and xSpeed 2, 759 > 758 flips the speed.
				if (x > gvals.getback_width() - width - xSpeed || x + xSpeed < 0) {
					xSpeed = -xSpeed;
				}
				x = x + xSpeed;
				// ckeep track of unfroozen pos if stop
				freezex = x;
				// Recorded before a zero speed is bumped to 3, so code 13 can restore a speed of
				// 0.
				resumexspeed = xSpeed;

				if (xSpeed == 0) {
					xSpeed = 3;
				}
				if (y > gvals.getback_height() - height - ySpeed || y + ySpeed < 0) {
					ySpeed = -ySpeed;
				}
				y = y + ySpeed;
				freezey = y;
				resumeyspeed = ySpeed;
				if (ySpeed == 0) {
					ySpeed = 3;
				}
				currentFrame = ++currentFrame % BMP_COLUMNS;
			}
		}
		public void draw(Canvas canvas) {
			update();
			int srcX = currentFrame * width;
			int srcY = getAnimationRow() * height;
			Rect src = new Rect(srcX, srcY, srcX + width, srcY + height);
			Rect dst = new Rect(x, y, x + width, y + height);
			gvals.setposb(x, y);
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
