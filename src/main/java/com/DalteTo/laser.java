/*
 * Draws a short-lived animated sprite from a 12-frame, single-row strip at (x, y), sometimes with
 * a white line back to (x2, y2). Each draw first calls update, which advances the frame and counts
 * down life. Once life drops below 1, the object removes itself from the shared temps list, so it
 * appears on nine draws.
 */
package com.DalteTo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.List;

		public class laser {
			private int life = 9;
			private float x, y, x2, y2;
			private int currentFrame = 0;
			private int width, height;
			private List<laser> temps;
			private Bitmap bmp;
			private int xSpeed = 5, ySpeed = 5;
			private int BMP_COLUMNS = 12, BMP_ROWS = 1;
			int[] DIRECTION_TO_ANIMATION_MAP = { 0, 1, 3, 2 };
			public laser(List<laser> temps, ViewNumber viewNumber, float ex, float ey, float ex2,float ey2,Bitmap bmp) {
				this.bmp = bmp;
				width = bmp.getWidth() / BMP_COLUMNS;
				height = bmp.getHeight() / BMP_ROWS;
				this.temps = temps;
				xSpeed = 0;
				ySpeed = 0;
						x = ex;  
						y = ey; 
						x2 = ex2;  
						y2 = ey2;  
					

			}
			public void draw(Canvas canvas) {
				update();
				Paint pmyPaint = new Paint();
				int srcX = currentFrame * width;
				int srcY = getAnimationRow() * height;
				Rect src = new Rect(srcX, srcY, srcX + width, srcY + height);
				Rect dst = new Rect((int) x, (int) y, (int) x + width, (int) y + height);
				canvas.drawBitmap(bmp, src, dst, null);
				// A line is drawn only when both end coordinates are positive. When both are
				// exactly zero, the gvals seal count drops by one on each draw instead.
				if (x2 > 0 && y2 > 0){
				pmyPaint.setColor(Color.WHITE);
				canvas.drawLine(x2,y2,x,y,pmyPaint);
				}else if(x2 == 0 && y2 == 0){
					gvals.setSeals(gvals.getSeals() - 1);
				}
				
			}
			private int getAnimationRow() {
				// The constructor zeroes both speeds and BMP_ROWS is 1, so the modulo always
				// yields 0 and row 0 is used.
				double dirDouble = (Math.atan2(xSpeed, ySpeed) / (Math.PI / 2) + 2);
				int direction = (int) Math.round(dirDouble) % BMP_ROWS;
				return DIRECTION_TO_ANIMATION_MAP[direction];
			}
			private void update() {
				currentFrame = ++currentFrame % BMP_COLUMNS;
					life--;
					if (life < 1)
					temps.remove(this);
				
			}

		}
