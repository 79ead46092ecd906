/*
 * Holds the game's shared state as static fields with static getters and setters, so every class
 * reads and writes one copy without passing objects around. MWarActivity writes the loaded high
 * score, the real screen size, a fixed size pair chosen from the width, each accelerometer reading
 * and the speed triple, and it polls the store flag to decide when to save the high score. The
 * remaining groups, such as the two sets of spot rectangles, are plain storage: each setter
 * overwrites all the fields of its group at once, and each getter returns the last value written,
 * or 0 or false before any write.
 */
package com.DalteTo;

/**
 * All members are static, so this state belongs to the process rather than to any object; it
 * returns to its initial values only when the process restarts, which MWarActivity's onDestroy
 * forces through System.exit.
 */
public class gvals {

	/**
	 * Loaded from preferences in MWarActivity.onCreate, and written back there whenever storeit is
	 * true at the moment a sensor reading arrives.
	 */
	private static long highscore;
	/**
	 * Save-request flag: when it is true, MWarActivity.onSensorChanged writes highscore to
	 * preferences on its next reading and then sets the flag false; while no accelerometer
	 * listener is registered, it stays true.
	 */
	private static boolean storeit;
	public static boolean getstoreit()
	{
		return storeit;
	}
	/**
	 * The save is deferred, because highscore is read at save time and not at this call; a
	 * sethighscore made between this call and the next reading is the value that gets stored.
	 */
	public static void setstoreit(boolean store)
	{
		storeit=store;
	}
	public static long gethighscore()
	{
		return highscore;
	}
	/**
	 * Does not persist anything by itself; follow it with setstoreit(true) to have the value
	 * saved.
	 */
	public static void sethighscore(long hs)
	{
		highscore=hs;
	}
	
	/**
	 * Real screen size in pixels, taken from DisplayMetrics in MWarActivity.onCreate.
	 */
	private static int height;
	private static int width;

	public static int getHeight() {
		return height;
	}

	public static int getWidth() {
		return width;
	}

	/**
	 * Takes width first and height second, the reverse of the order in which the body assigns
	 * them; the getters return the matching fields either way.
	 */
	public static void setdisplay(int w, int h) {
		height = h;
		width = w;
	}
	/**
	 * Stored position set as a pair by setbspot; both are 0 until the first call.
	 */
	private static int bombx;
	private static int bomby;
	public static void setbspot(int x, int y)
	{
		bombx=x;
		bomby=y;
	}
	public static int getbombx()
	{
		return bombx;
	}
	public static int getbomby()
	{
		return bomby;
	}
	
	
	
	/**
	 * A fixed pair chosen in MWarActivity.onCreate from the real width, not measured: on a
	 * 1080-pixel-wide screen, setSdisplay(3039, 1900) makes getSW() return 3039 and getSH() return
	 * 1900.
	 */
	private static int Sheight;
	private static int Swidth;

	public static int getSH() {
		return Sheight;
	}

	public static int getSW() {
		return Swidth;
	}

	/**
	 * Width first and height second, the same order as setdisplay.
	 */
	public static void setSdisplay(int w, int h) {
		Sheight = h;
		Swidth = w;
	}
	
	
	/**
	 * current game status
	 */

	private static int current_status = 0;

	/**
	 * Starts at 0; setCurrent_Status overwrites it with any int, with no range check.
	 */
	public static int getCurrent_Status() {
		return current_status;
	}

	public static void setCurrent_Status(int new_status) {
		current_status = new_status;
	}
				/**
				 * game speed setting
				 */
		private static int GMAX_SPEED = 0;

		/**
		 * Read by MWarActivity's start option. A value of 1 becomes 2 with both speed components
		 * set to 0. A value of 5 is left as it is with its components. Any other value becomes 0
		 * with components 0.
		 */
		public static int getGMAX_SPEED() {
			return gvals.GMAX_SPEED;
		}

		// variables for background image
		private static int back_width = 0;
		/**
		 * Both start at 0 and change only through setbackgound, which sets the pair together.
		 */
		private static int back_height = 0;

		public static int getback_width() {
			return gvals.back_width;
		}

		public static int getback_height() {
			return gvals.back_height;
		}

		public static void setbackgound(int newback_width, int newback_height) {
			back_width = newback_width;
			back_height = newback_height;
		}

		// variables for speed

		private static int GxSpeed = 0;

		/**
		 * The getter has the same name as its field; Java keeps method and field names apart, so
		 * gvals.GxSpeed() returns the field GxSpeed.
		 */
		public static int GxSpeed() {
			return gvals.GxSpeed;
		}

		private static int GySpeed = 0;

		public static int GySpeed() {
			return gvals.GySpeed;
		}

		/**
		 * Sets the speed and both components in one call, and there is no setter for a single
		 * component. The easy option stores 10, 0, 0 and the hard option stores 20, 1, 2, so
		 * picking easy after hard also resets both components to 0.
		 */
		public static void setGMAX_SPEED(int newGMAX_SPEED, int newGxSpeed,
				int newGySpeed) {
			GMAX_SPEED = newGMAX_SPEED;
			GxSpeed = newGxSpeed;
			GySpeed = newGySpeed;
		}
			/**
			 * seal value and big fish position
			 */

			private static long Seals = 0;

			/**
			 * Seals is a long that starts at 0; each call replaces it rather than adding to it.
			 */
			public static void setSeals(long newSeals) {
				Seals = newSeals;
			}

			public static long getSeals() {
				return gvals.Seals;
			}

			private static int bigfish_Px = 0;
			/**
			 * Set together by setposb, so both coordinates always come from the same call.
			 */
			private static int bigfish_Py = 0;

			public static void setposb(int newx, int newy) {
				bigfish_Px = newx;
				bigfish_Py = newy;
			}

			public static int getbigfish_Px() {
				return gvals.bigfish_Px;
			}

			public static int getbigfish_Py() {
				return gvals.bigfish_Py;
			}
					/**
					 * accelerometer readings for x and y
					 */

					private static float sensorX = 0;
					/**
					 * Last accelerometer x and y from MWarActivity.onSensorChanged, in the
					 * sensor's units of m/s²; both stay 0 until the first reading, and stay 0 on a
					 * device with no accelerometer.
					 */
					private static float sensorY = 0;
					public static float getsensorX(){
						return gvals.sensorX;
					}
					public static float getsensorY(){
						return gvals.sensorY;
					}
					/**
					 * Stores the raw values passed in, with no filtering or scaling.
					 */
					public static void setsensor(float newx,float newy){
						sensorX=newx;
						sensorY=newy;
					}

						/**
						 * rectangle coordinates
						 */
				private static int left = 0;
				/**
				 * With left above, these four fields form the unsuffixed rectangle. Suffixes 1 to
				 * 9 below repeat the same four-field pattern, so rectangle n lives in leftn, topn,
				 * rightn and bottomn.
				 */
				private static int top = 0;
				private static int right = 0;
				private static int bottom = 0;
				private static int left1 = 0;
				private static int top1 = 0;
				private static int right1 = 0;
				private static int bottom1 = 0;
				private static int left2 = 0;
				private static int top2 = 0;
				private static int right2 = 0;
				private static int bottom2 = 0;
				private static int left3 = 0;
				private static int top3 = 0;
				private static int right3 = 0;
				private static int bottom3 = 0;
				private static int left4 = 0;
				private static int top4 = 0;
				private static int right4 = 0;
				private static int bottom4 = 0;
				private static int left5 = 0;
				private static int top5 = 0;
				private static int right5 = 0;
				private static int bottom5 = 0;
				private static int left6 = 0;
				private static int top6 = 0;
				private static int right6 = 0;
				private static int bottom6 = 0;
				private static int left7 = 0;
				private static int top7 = 0;
				private static int right7 = 0;
				private static int bottom7 = 0;
				private static int left8 = 0;
				private static int top8 = 0;
				private static int right8 = 0;
				private static int bottom8 = 0;
				private static int left9 = 0;
				private static int top9 = 0;
				private static int right9 = 0;
				private static int bottom9 = 0;
				/**
				 * There is one getter per field and no getter for a whole rectangle, so reading
				 * rectangle 3 takes four calls: getleft3, gettop3, getright3 and getbottom3.
				 */
				public static int getleft() {
					return gvals.left;
				}
				public static int getleft1() {
					return gvals.left1;
				}
				public static int getleft2() {
					return gvals.left2;
				}
				public static int getleft3() {
					return gvals.left3;
				}
				public static int getleft4() {
					return gvals.left4;
				}
				public static int getleft5() {
					return gvals.left5;
				}
				public static int getleft6() {
					return gvals.left6;
				}
				public static int getleft7() {
					return gvals.left7;
				}
				public static int getleft8() {
					return gvals.left8;
				}
				public static int getleft9() {
					return gvals.left9;
				}
				public static int getright() {
					return gvals.right;
				}
				public static int getright1() {
					return gvals.right1;
				}
				public static int getright2() {
					return gvals.right2;
				}
				public static int getright3() {
					return gvals.right3;
				}
				public static int getright4() {
					return gvals.right4;
				}
				public static int getright5() {
					return gvals.right5;
				}
				public static int getright6() {
					return gvals.right6;
				}
				public static int getright7() {
					return gvals.right7;
				}
				public static int getright8() {
					return gvals.right8;
				}
				public static int getright9() {
					return gvals.right9;
				}
				public static int gettop() {
					return gvals.top;
				}
				public static int gettop1() {
					return gvals.top1;
				}
				public static int gettop2() {
					return gvals.top2;
				}
				public static int gettop3() {
					return gvals.top3;
				}
				public static int gettop4() {
					return gvals.top4;
				}
				public static int gettop5() {
					return gvals.top5;
				}
				public static int gettop6() {
					return gvals.top6;
				}
				public static int gettop7() {
					return gvals.top7;
				}
				public static int gettop8() {
					return gvals.top8;
				}
				public static int gettop9() {
					return gvals.top9;
				}
				public static int getbottom() {
					return gvals.bottom;
				}
				public static int getbottom1() {
					return gvals.bottom1;
				}
				public static int getbottom2() {
					return gvals.bottom2;
				}
				public static int getbottom3() {
					return gvals.bottom3;
				}
				public static int getbottom4() {
					return gvals.bottom4;
				}
				public static int getbottom5() {
					return gvals.bottom5;
				}
				public static int getbottom6() {
					return gvals.bottom6;
				}
				public static int getbottom7() {
					return gvals.bottom7;
				}
				public static int getbottom8() {
					return gvals.bottom8;
				}
				public static int getbottom9() {
					return gvals.bottom9;
				}
				/**
				 * Arguments follow android.graphics.Rect's order of left, top, right, bottom, with
				 * no check that left is at most right or top at most bottom; setspot(10, 20, 110,
				 * 80), for example, stores a rectangle 100 wide and 60 high.
				 */
				public static void setspot(int Left, int Top, int Right, int Bottom) {
					left = Left;
					top = Top;
					right = Right;
					bottom = Bottom;
				}
				public static void setspot1(int Left, int Top, int Right, int Bottom) {
					left1 = Left;
					top1 = Top;
					right1 = Right;
					bottom1 = Bottom;
				}
				public static void setspot2(int Left, int Top, int Right, int Bottom) {
					left2 = Left;
					top2 = Top;
					right2 = Right;
					bottom2 = Bottom;
				}
				public static void setspot3(int Left, int Top, int Right, int Bottom) {
					left3 = Left;
					top3 = Top;
					right3 = Right;
					bottom3 = Bottom;
				}
				public static void setspot4(int Left, int Top, int Right, int Bottom) {
					left4 = Left;
					top4 = Top;
					right4 = Right;
					bottom4 = Bottom;
				}
				public static void setspot5(int Left, int Top, int Right, int Bottom) {
					left5 = Left;
					top5 = Top;
					right5 = Right;
					bottom5 = Bottom;
				}
				public static void setspot6(int Left, int Top, int Right, int Bottom) {
					left6 = Left;
					top6 = Top;
					right6 = Right;
					bottom6 = Bottom;
				}
				/**
				 * The parameters carry the suffix in their names, unlike those of setspot to
				 * setspot6, but they map to the fields in the same way.
				 */
				public static void setspot7(int Left7, int Top7, int Right7, int Bottom7) {
					left7 = Left7;
					top7 = Top7;
					right7 = Right7;
					bottom7 = Bottom7;
				}
				public static void setspot8(int Left8, int Top8, int Right8, int Bottom8) {
					left8 = Left8;
					top8 = Top8;
					right8 = Right8;
					bottom8 = Bottom8;
				}
				public static void setspot9(int Left9, int Top9, int Right9, int Bottom9) {
					left9 = Left9;
					top9 = Top9;
					right9 = Right9;
					bottom9 = Bottom9;
				}
							/**
							 * second set of rectangle coordinates
							 */
				private static int left30 = 0;
				/**
				 * The second set uses suffixes 30 to 39 with the same four-field layout; there are
				 * no fields with suffixes 10 to 29.
				 */
				private static int top30 = 0;
				private static int right30 = 0;
				private static int bottom30 = 0;
				private static int left31 = 0;
				private static int top31= 0;
				private static int right31 = 0;
				private static int bottom31 = 0;
				private static int left32 = 0;
				private static int top32= 0;
				private static int right32 = 0;
				private static int bottom32 = 0;
				private static int left33 = 0;
				private static int top33= 0;
				private static int right33= 0;
				private static int bottom33 = 0;
				private static int left34 = 0;
				private static int top34= 0;
				private static int right34 = 0;
				private static int bottom34 = 0;
				private static int left35 = 0;
				private static int top35 = 0;
				private static int right35 = 0;
				private static int bottom35 = 0;
				private static int left36 = 0;
				private static int top36 = 0;
				private static int right36 = 0;
				private static int bottom36 = 0;
				private static int left37 = 0;
				private static int top37 = 0;
				private static int right37 = 0;
				private static int bottom37 = 0;
				private static int left38 = 0;
				private static int top38 = 0;
				private static int right38 = 0;
				private static int bottom38 = 0;
				private static int left39 = 0;
				private static int top39 = 0;
				private static int right39 = 0;
				private static int bottom39 = 0;

				/**
				 * Getters for the second set, grouped by side just as for the first set: all the
				 * lefts, then the rights, tops and bottoms.
				 */
				public static int getleft30() {
					return gvals.left30;
				}
				public static int getleft31() {
					return gvals.left31;
				}
				public static int getleft32() {
					return gvals.left32;
				}
				public static int getleft33() {
					return gvals.left33;
				}
				public static int getleft34() {
					return gvals.left34;
				}
				public static int getleft35() {
					return gvals.left35;
				}
				public static int getleft36() {
					return gvals.left36;
				}
				public static int getleft37() {
					return gvals.left37;
				}
				public static int getleft38() {
					return gvals.left38;
				}
				public static int getleft39() {
					return gvals.left39;
				}
				public static int getright30() {
					return gvals.right30;
				}
				public static int getright31() {
					return gvals.right31;
				}
				public static int getright32() {
					return gvals.right32;
				}
				public static int getright33() {
					return gvals.right33;
				}
				public static int getright34() {
					return gvals.right34;
				}
				public static int getright35() {
					return gvals.right35;
				}
				public static int getright36() {
					return gvals.right36;
				}
				public static int getright37() {
					return gvals.right37;
				}
				public static int getright38() {
					return gvals.right38;
				}
				public static int getright39() {
					return gvals.right39;
				}
				public static int gettop30() {
					return gvals.top30;
				}
				public static int gettop31() {
					return gvals.top31;
				}
				public static int gettop32() {
					return gvals.top32;
				}
				public static int gettop33() {
					return gvals.top33;
				}
				public static int gettop34() {
					return gvals.top34;
				}
				public static int gettop35() {
					return gvals.top35;
				}
				public static int gettop36() {
					return gvals.top36;
				}
				public static int gettop37() {
					return gvals.top37;
				}
				public static int gettop38() {
					return gvals.top38;
				}
				public static int gettop39() {
					return gvals.top39;
				}
				public static int getbottom30() {
					return gvals.bottom30;
				}
				public static int getbottom31() {
					return gvals.bottom31;				}
				public static int getbottom32() {
					return gvals.bottom32;
				}
				public static int getbottom33() {
					return gvals.bottom33;
				}
				public static int getbottom34() {
					return gvals.bottom34;
				}
				public static int getbottom35() {
					return gvals.bottom35;
				}
				public static int getbottom36() {
					return gvals.bottom36;
				}
				public static int getbottom37() {
					return gvals.bottom37;
				}

				public static int getbottom38() {
					return gvals.bottom38;
				}
				public static int getbottom39() {
					return gvals.bottom39;
				}
				/**
				 * Same argument order as setspot. setspotN writes only the fields with suffix N,
				 * so setspot35, for example, leaves rectangles 30 to 34 and 36 to 39 unchanged.
				 */
				public static void setspot30(int Left, int Top, int Right, int Bottom) {
					left30 = Left;
					top30 = Top;
					right30 = Right;
					bottom30 = Bottom;
				}
				public static void setspot31(int Left, int Top, int Right, int Bottom) {
					left31 = Left;
					top31 = Top;
					right31 = Right;
					bottom31 = Bottom;
				}
				public static void setspot32(int Left, int Top, int Right, int Bottom) {
					left32 = Left;
					top32 = Top;
					right32 = Right;
					bottom32 = Bottom;
				}
				public static void setspot33(int Left, int Top, int Right, int Bottom) {
					left33 = Left;
					top33 = Top;
					right33 = Right;
					bottom33 = Bottom;
				}
				public static void setspot34(int Left, int Top, int Right, int Bottom) {
					left34 = Left;
					top34 = Top;
					right34 = Right;
					bottom34 = Bottom;
				}
				public static void setspot35(int Left, int Top, int Right, int Bottom) {
					left35 = Left;
					top35 = Top;
					right35 = Right;
					bottom35 = Bottom;
				}
				public static void setspot36(int Left, int Top, int Right, int Bottom) {
					left36 = Left;
					top36 = Top;
					right36 = Right;
					bottom36 = Bottom;
				}
				public static void setspot37(int Left, int Top, int Right, int Bottom) {
					left37 = Left;
					top37 = Top;
					right37 = Right;
					bottom37 = Bottom;
				}
				public static void setspot38(int Left, int Top, int Right, int Bottom) {
					left38 = Left;
					top38 = Top;
					right38 = Right;
					bottom38 = Bottom;
				}
				/**
				 * Last setter of the second set; adding a rectangle 40 in this pattern takes four
				 * new fields, four getters and one more setter.
				 */
				public static void setspot39(int Left, int Top, int Right, int Bottom) {
					left39 = Left;
					top39 = Top;
					right39 = Right;
					bottom39 = Bottom;
				}



}
