/*
 * Runs a tilt-aimed target-shooting game on a SurfaceView. When the surface appears it fades in
 * the activity's ad, builds the sprite lists and bitmaps, and starts ViewnThread. draw paints the
 * background, lasers and sprites, places the aim marker from gvals sensor values, and runs the HUD
 * and the stage state machine; onTouchEvent fires a shot and removes a target inside the aim box.
 * Both methods share fields: nobug counts hits, level picks the phase (0 to 3, 99 after the last
 * challenge, 100 on game over), and stageEnd against ctime times the 10-second stage screen.
 * Target positions are read from gvals slots by list index: 0 to 9 for number and 30 to 39 for
 * numbers3.
 */
package com.DalteTo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Game surface whose fields carry all play state between the drawing path and the touch path;
 * number and numbers3 sprites leave their lists when a tap hits them.
 */
@SuppressLint("WrongCall")
public class ViewNumber extends SurfaceView { 
	SensorManager      sm;
	TextView showtime;
	TextView Showscore;
	private List<earth> Earth = new ArrayList<earth>();
	private List<number> Numbers = new ArrayList<number>();
	private List<numbers2> Numbers2 = new ArrayList<numbers2>();
	private List<numbers3> Numbers3 = new ArrayList<numbers3>();
	/**
	 * Lasers for shots and hit markers; each laser is given this list when it is built.
	 */
	private List<laser> temps2 = new ArrayList<laser>();
	private number Number;
	private numbers2 Number2;
	private numbers3 Number3;
	/**
	 * Score: one point per target hit, plus the current stage number on every frame of a stage
	 * screen below level 100.
	 */
	private long total = 0;
	/**
	 * Hits in the current phase; 20 makes draw show the stage screen, and the touch handler sets
	 * it to 20 directly after ten numbers3 hits.
	 */
	private long nobug = 0;
	/**
	 * Phase: 0 and 1 use number targets, 2 and 3 use numbers3 targets, 99 marks the finished real
	 * challenge and 100 is game over.
	 */
	private long level = 0;
	/**
	 * Shots left; each accepted tap costs one, and the game ends when it reaches zero.
	 */
	private long bullet = 100;
	/**
	 * Stage counter shown on the stage screen, raised once per screen through save_stage.
	 */
	private long stage = 0;
	/**
	 * Start of the current phase in ms; ctime is measured from it, and every phase change resets
	 * it.
	 */
	public long stime;
	public long ctime = 0;
	public long rtime;
	/**
	 * Milliseconds summed over finished phases, added by each stage-ending hit; rtotal_time keeps
	 * the smaller total, with 0 meaning no record yet.
	 */
	public long total_time = 0;
	public long rtotal_time;
	/**
	 * ctime value at which the stage screen ends, always set 10000 ms past the hit that opened it.
	 */
	public long stageEnd;
    public Bitmap background1;
    /**
     * Background scroll; draw negates these and clamps them so the bitmap's far edge never moves
     * inside the canvas edge.
     */
    int MoveX = 110;
    int MoveY = 110;
    public boolean premium = true;
    public boolean savesec= true;
    public boolean fire_ok= false;
    public boolean gameover= false;
    public boolean save_stage= false;
    /**
     * True while the splash bitmap is shown; cleared by the first tap or when the clock reads 5
     * seconds.
     */
    public boolean startup = true;

    float sensorX,sensorY;
    float tempf;
    int tempi;
    int locX, locY, minX, minY;
    int tempsec=0;
    int secw =0;
    int secw2=0;	
    Bitmap earths;
    public Bitmap Catched;
    Bitmap ball;
    Bitmap over;
    Bitmap sz;
    Bitmap cp;
    Bitmap cpf;
    Bitmap sp3;
	/**
	 * Time of the last accepted tap, used to ignore taps that come less than 700 ms apart.
	 */
	private long lastClick;
    /**
     * Makes the activity's ad view visible and fades it from transparent to opaque over 10 seconds
     * on an accelerating curve; fillAfter keeps it opaque once the animation ends.
     */
    public static void ShowAd () {
    	MWarActivity.ad.setVisibility(View.VISIBLE);		
    	AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
    	anim.setDuration(10000);
    	anim.setFillAfter(true);
    	anim.setInterpolator(new AccelerateInterpolator()); 
    	MWarActivity.ad.startAnimation(anim);	
	}
	
	private ViewnThread viewnThread = new ViewnThread(this);
	float centerXX;
	float centerYY;
	
	private SurfaceHolder holder;

	int x1, y1;
	float x, y;
	int bx, by;
    int xx1, xx2, xx3, xx4;
    int yy1, yy2, yy3, yy4;
    int l1, l2, l3, l4;
    int r1, r2, r3, r4;
    int t1, t2, t3, t4;
    int b1, b2, b3, b4;

	/**
	 * Registers surface callbacks: creation sets up gvals, builds sprites and starts the worker
	 * thread, and destruction stops it and releases sounds.
	 */
	public ViewNumber(Context pContext) {
			super(pContext);
			holder = getHolder();
			holder.addCallback(new SurfaceHolder.Callback() {
			public void surfaceDestroyed(SurfaceHolder holder) {
			viewnThread.setRunning(false);
			viewnThread.stop();
			SoundManager.cleanup();
		}
			public void surfaceCreated(SurfaceHolder holder) {
				ShowAd();
				gvals.setGMAX_SPEED(5,1,2);
				gvals.setSeals(5000);
				startup = true;
				createearth();
				createNumber();
				createNumber2();
				createNumber3();
				// The thread starts only after the sprites and bitmaps exist, since draw uses
				// background1, ball and sz without null checks.
				viewnThread.setRunning(true);
				viewnThread.start();
				}					
			public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}	
		});
	}
	private void createearth() {
		Earth.add(createearth(R.drawable.msp1));
	}
	private void createNumber() {
		// The phase clock starts together with the first ten number targets.
		stime = System.currentTimeMillis();
		Numbers.add(createNumber(R.drawable.mt1));
		Numbers.add(createNumber(R.drawable.mt1));
		Numbers.add(createNumber(R.drawable.mt1));
		Numbers.add(createNumber(R.drawable.mt1));
		Numbers.add(createNumber(R.drawable.mt1));
		Numbers.add(createNumber(R.drawable.mt1));
		Numbers.add(createNumber(R.drawable.mt1));
		Numbers.add(createNumber(R.drawable.mt1));
		Numbers.add(createNumber(R.drawable.mt1));
		Numbers.add(createNumber(R.drawable.mt1));
		background1 = BitmapFactory.decodeResource(this.getResources(), R.drawable.sky);
		// Scaled to 1920x1200 so draw clamps against that size; on a 1280x800 canvas minX is -640
		// and minY is -400.
		background1 = Bitmap.createScaledBitmap(background1, 1920, 1200, true);
	}
	private void createNumber2() {
		Numbers2.add(createNumber2(R.drawable.color));
		Numbers2.add(createNumber2(R.drawable.color));
		Numbers2.add(createNumber2(R.drawable.color));
		// Catched is the bitmap every laser uses, both shots and hit markers.
		Catched = BitmapFactory.decodeResource(this.getResources(),R.drawable.ok);
	}	
	private void createNumber3() {
		ball = BitmapFactory.decodeResource(this.getResources(), R.drawable.aim);
		ball = Bitmap.createBitmap(ball);
		over = BitmapFactory.decodeResource(this.getResources(), R.drawable.over);
		over = Bitmap.createBitmap(over);
		sz = BitmapFactory.decodeResource(this.getResources(), R.drawable.sz);
		sz = Bitmap.createBitmap(sz);
	}
	private earth createearth(int resouce) {
		return new earth(this, BitmapFactory.decodeResource(this.getResources(), resouce));
	}
	
	private number createNumber(int resouce) {
		return new number(this, BitmapFactory.decodeResource(this.getResources(), resouce));
	}
	private numbers2 createNumber2(int resouce) {
		return new numbers2(this, BitmapFactory.decodeResource(this.getResources(), resouce));
	}
	private numbers3 createNumber3(int resouce) {
		return new numbers3(this, BitmapFactory.decodeResource(this.getResources(), resouce));
	}

	protected Canvas lockCanvas()
	{ return null;} 
	// Adds a hit marker when the target lies within the deadband around the given point.
	private boolean targetin(int oycor, int oxcor, int dxcor, int dycor, int cx, int cy, int deadband ) {
		// Every call site passes bomby as both cy and deadband. Example with a 1280x800 canvas,
		// bombx 100 and bomby 40: the second argument must lie in 400+100±40, that is 460 to 540,
		// and the first in 640+40±40, that is 640 to 720; the marker is then placed at (40, -10).
		boolean isclose = false;
		if (   (oxcor >= dxcor + cx-deadband) 
			&& (oxcor <= dxcor + cx+deadband) 
			&& (oycor >= dycor + cy-deadband) 
			&& (oycor <= dycor + cy+deadband) ) {
			// This runs on every frame the test holds, so a target that stays in range adds one
			// marker per frame.
			temps2.add(new laser(temps2, this, cx-60,cy-50, 0, 0, Catched));
			isclose = true;
		}
		return isclose ;
	}
	@Override
	public void draw(Canvas canvas) {
		if (premium) {
			// Example: MoveX 110 gives locX -110, above minX -640, so it is kept; MoveX 900 gives
			// -900, which is clamped to -640.
			minX = canvas.getWidth() - background1.getWidth();
			locX = -MoveX;
			if(locX <= minX) {
				locX = minX;
			}
			
			minY = canvas.getHeight() - background1.getHeight();
			locY = -MoveY;
			if(locY <= minY) {
				locY = minY;
			}
			
		} else {
			// Without premium the background sits at a fixed 80 px up and left.
			locX = -80;
			locY = -80;
		}
		if (startup == false) {
			// Sent every frame so gvals holds the current size, which changes when a phase change
			// swaps in an unscaled copy of the background.
			gvals.setbackgound(background1.getWidth(),background1.getHeight());
			canvas.drawBitmap(background1, locX, locY, null);
			
			// Draw order is background, lasers, earth, number, numbers2, numbers3, then the aim
			// marker on top; the indexed draws receive each sprite's list position.
			for (int i = temps2.size() - 1; i >= 0; --i ) {
				temps2.get(i).draw(canvas);
			}
			int xx=0;
			for (earth earth : Earth) {
				earth.draw(canvas, xx++);
			}
			int xx1=0;
			for (number number : Numbers) {
				number.draw(canvas, xx1++);
			}
			
			for (numbers2 numbers2: Numbers2) {
				numbers2.draw(canvas);
			}
			
			int xx2=0;
			for (numbers3 numbers3 : Numbers3) {
				numbers3.draw(canvas, xx2++);
				
			}
			// The marker is drawn with sensorY as x and sensorX - 240 as y, and the touch hit box
			// uses the same pair, so both must change together. ball.getWidth()*3/2 is integer
			// math: a width of 41 gives 61.
			float centerX = (canvas.getWidth()/2) - (ball.getWidth()*3/2);		
			float centerY = canvas.getHeight()/2 + ball.getHeight();
			sensorX = (-2 * centerX) + (gvals.getsensorX() *  500f);
			sensorY = centerY + (gvals.getsensorY() * 260f);
			// Hit markers for the ten number slots, checked only while the list has entries; all
			// ten slots are read even when fewer targets remain.
			if (Numbers.size() > 0) {
				this.targetin(gvals.getleft(), gvals.gettop(), canvas.getHeight()/2,canvas.getWidth()/2, 
						gvals.getbombx(), gvals.getbomby(), gvals.getbomby());
				this.targetin(gvals.getleft1(), gvals.gettop1(), canvas.getHeight()/2,canvas.getWidth()/2, 
						gvals.getbombx(), gvals.getbomby(), gvals.getbomby());
				this.targetin(gvals.getleft2(), gvals.gettop2(), canvas.getHeight()/2,canvas.getWidth()/2, 
						gvals.getbombx(), gvals.getbomby(), gvals.getbomby());
				this.targetin(gvals.getleft3(), gvals.gettop3(), canvas.getHeight()/2,canvas.getWidth()/2, 
						gvals.getbombx(), gvals.getbomby(), gvals.getbomby());
				this.targetin(gvals.getleft4(), gvals.gettop4(), canvas.getHeight()/2,canvas.getWidth()/2, 
						gvals.getbombx(), gvals.getbomby(), gvals.getbomby());
				this.targetin(gvals.getleft5(), gvals.gettop5(), canvas.getHeight()/2,canvas.getWidth()/2, 
						gvals.getbombx(), gvals.getbomby(), gvals.getbomby());
				this.targetin(gvals.getleft6(), gvals.gettop6(), canvas.getHeight()/2,canvas.getWidth()/2, 
						gvals.getbombx(), gvals.getbomby(), gvals.getbomby());
				this.targetin(gvals.getleft7(), gvals.gettop7(), canvas.getHeight()/2,canvas.getWidth()/2, 
						gvals.getbombx(), gvals.getbomby(), gvals.getbomby());
				this.targetin(gvals.getleft8(), gvals.gettop8(), canvas.getHeight()/2,canvas.getWidth()/2, 
						gvals.getbombx(), gvals.getbomby(), gvals.getbomby());
				this.targetin(gvals.getleft9(), gvals.gettop9(), canvas.getHeight()/2,canvas.getWidth()/2, 
						gvals.getbombx(), gvals.getbomby(), gvals.getbomby());
			}			
			// The same check for the numbers3 slots 30 to 39.
			if (Numbers3.size() > 0) {
				this.targetin(gvals.getleft30(), gvals.gettop30(), canvas.getHeight()/2,canvas.getWidth()/2, 
						gvals.getbombx(), gvals.getbomby(), gvals.getbomby());
				this.targetin(gvals.getleft31(), gvals.gettop31(), canvas.getHeight()/2,canvas.getWidth()/2, 
						gvals.getbombx(), gvals.getbomby(), gvals.getbomby());
				this.targetin(gvals.getleft32(), gvals.gettop32(), canvas.getHeight()/2,canvas.getWidth()/2, 
						gvals.getbombx(), gvals.getbomby(), gvals.getbomby());
				this.targetin(gvals.getleft33(), gvals.gettop33(), canvas.getHeight()/2,canvas.getWidth()/2, 
						gvals.getbombx(), gvals.getbomby(), gvals.getbomby());
				this.targetin(gvals.getleft34(), gvals.gettop34(), canvas.getHeight()/2,canvas.getWidth()/2, 
						gvals.getbombx(), gvals.getbomby(), gvals.getbomby());
				this.targetin(gvals.getleft35(), gvals.gettop35(), canvas.getHeight()/2,canvas.getWidth()/2, 
						gvals.getbombx(), gvals.getbomby(), gvals.getbomby());
				this.targetin(gvals.getleft36(), gvals.gettop36(), canvas.getHeight()/2,canvas.getWidth()/2, 
						gvals.getbombx(), gvals.getbomby(), gvals.getbomby());
				this.targetin(gvals.getleft37(), gvals.gettop37(), canvas.getHeight()/2,canvas.getWidth()/2, 
						gvals.getbombx(), gvals.getbomby(), gvals.getbomby());
				this.targetin(gvals.getleft38(), gvals.gettop38(), canvas.getHeight()/2,canvas.getWidth()/2, 
						gvals.getbombx(), gvals.getbomby(), gvals.getbomby());
				this.targetin(gvals.getleft39(), gvals.gettop39(), canvas.getHeight()/2,canvas.getWidth()/2, 
						gvals.getbombx(), gvals.getbomby(), gvals.getbomby());
			}

			// Clamped so the HUD never prints a negative value; the game-over test below still
			// sees 0.
			if (gvals.getSeals() < 0 ) {
				gvals.setSeals (0);
			}
		canvas.drawBitmap(ball, sensorY, sensorX -240, null);

		bx = gvals.getbombx();
		by = gvals.getbomby();

		// A value of 2 from gvals restarts after game over: level 99 with nobug 20 sends the stage
		// screen into its 99 path, which refills the ten targets and grants power and seals once
		// ctime passes stageEnd.
		if (gvals.getGMAX_SPEED() == 2 ) {
			gameover = false;
			level = 99;
			nobug = 20;
			gvals.setGMAX_SPEED(0,0,0);
			gvals.setSeals(5000);
		} else 
		{if (  bullet <= 0  || gvals.getSeals() <= 0 ) {
			gameover = true;
		}
		}
		
		// Game over forces level 100 and nobug 20 on every frame. This sends the stage block below
		// into its level 100 path, which only resets level and time once stageEnd has passed.
		if  (gameover) {
			canvas.drawBitmap(over, 20, gvals.getWidth() / 5, null);
			gvals.setCurrent_Status(99);	
			level = 100;
			nobug = 20;
			if (Numbers.isEmpty()  == false 
			&& Numbers.size() 	!= 0) {
				// Emptying both target lists stops hits and hit markers until the restart refills
				// them.
				Numbers.removeAll(Numbers);
			}
			if (!Numbers3.isEmpty() 
			&& Numbers3.size() != 0) {
				Numbers3.removeAll(Numbers3);
			}
			gvals.setGMAX_SPEED(1,0,0);
		}
	} else {
		// The splash is drawn before it is rescaled, so the first frame shows sz at its resource
		// size and later frames show it at screen size.
		canvas.drawBitmap(sz, 0, 0, null);
		sz = Bitmap.createScaledBitmap(sz, gvals.getWidth(), gvals.getHeight(),true);
		}
	
	Paint paint = new Paint();
	paint.setColor(Color.CYAN);
	paint.setTextSize(20);
	// Example: ctime 125000 ms gives mil 125, sec 5 and min 2, shown as 02:05. From level 2 upward
	// the shown time also includes total_time from earlier phases.
	ctime = System.currentTimeMillis() - stime;
	int mil;
	if (level > 1) {
	mil = (int)(total_time+ctime)/1000;
	} else {
	mil = (int)(ctime)/1000;
	}
	int sec = mil;
	int min = sec/60;
	sec = sec % 60;
	min = min % 60;
	// The splash ends when the clock reads 5 seconds even without a tap.
	if (sec == 5 && startup) {
		startup = false;
	}
	// Sound 1 plays on every frame drawn during these seconds.
	if( sec==3 || sec==10 || sec==18 || sec==28 || sec==38 || sec==48 || sec==50) {
		SoundManager.playSound(1,1f);
		}
	// During level 99 the record keeps the smaller of its current value and total_time.
	if ( (rtotal_time >= total_time || rtotal_time == 0) && level == 99  ) {
		rtotal_time = total_time;
	}
	int mil2 = (int)rtotal_time/1000;
	int sec2 = mil2;
	int min2 = sec2/60;
	sec2 = sec2 % 60;
	min2 = min2 % 60;
	// Landscape shows high score, score, power (cyan from 10 up, red below), seals and the
	// game-over text; portrait shows only elapsed time and the record.
	if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
		paint.setColor(Color.RED);
		paint.setTextSize(25);
		canvas.drawText("High: "+String.format("%05d",(gvals.gethighscore())), 0, 25, paint);
		if (bullet >= 10 ) {
			paint.setColor(Color.CYAN);
		} else {
			paint.setColor(Color.RED);
		}
		paint.setTextSize(20);		
		canvas.drawText("Score: "+String.format("%04d",(total)), 0, 50, paint);
		canvas.drawText("Power: "+String.format("%03d",(bullet)), 0, 70, paint);
		canvas.drawText("Seals: "+String.format("%04d",(gvals.getSeals())), 0, 90, paint);
		if (gameover) {
			int midY = gvals.getHeight()/2;
			// At game over this holds whenever this run set the high score, since each hit raises
			// the stored high score to total.
			if (total >= gvals.gethighscore()) {				
				paint.setColor(Color.RED);
				paint.setTextSize(20);
				paint.setTextScaleX(2);
				canvas.drawText("Congratulation New High ", 0,  midY+60, paint);
				canvas.drawText(String.format("%05d",(total)), 100, midY+80, paint);						
			} else {
				paint.setColor(Color.RED);
				paint.setTextSize(20);
				paint.setTextScaleX(2);
				canvas.drawText("High Score "+String.format("%05d",(gvals.gethighscore())),  0, midY+60, paint);
				paint.setColor(Color.CYAN);
				canvas.drawText("Sorry Try Again: "    , 0, midY+80, paint);
				canvas.drawText("Your Score "+String.format("%05d",(total)), 0, midY+100, paint);				
			} 
		}
	} else {
	canvas.drawText("Time : "+String.format("%02d:",(min))+String.format("%02d",(sec)),10, 25, paint);
	paint.setColor(Color.RED);
	canvas.drawText("Record: "+String.format("%02d:",(min2))+String.format("%02d",(sec2)),180, 25, paint);
	}
	// Recomputed from ctime alone, so the countdown below uses this phase's seconds and not the
	// running total.
	mil = (int)ctime/1000;
	sec = mil;
	min = sec/60;
	sec = sec % 60;
	min = min % 60;

	// Only the first numbers2 entry sets x1 and y1, from getbigfish_Px and getbigfish_Py; with an
	// empty list they keep their last values.
	int i2 = Numbers2.size() - 1;
	while (i2 >= 0 ) {
		if (i2 == 0) {
			x1 		= gvals.getbigfish_Px();
			y1 		= gvals.getbigfish_Py();
		}
		i2--;
	}

	i2 = Numbers.size() - 1;
	while (i2 >= 0 ) {
		number number = Numbers.get(i2);
		if(number.isCollition2(x1,y1)){
			break;
			}
			MoveX = x1;
			MoveY = y1;
		
		i2--;
	}
			
			// The scroll for the next frame is set to x1,y1 here on every frame, so the background
			// follows that position.
			MoveX = x1;
			MoveY = y1;
	// Stage transition screen, shown once 20 targets have been hit
	if (nobug == 20 ){
	paint.setColor(Color.WHITE);
	paint.setTextSize(20);
	paint.setTextAlign(Paint.Align.LEFT);
		// Levels 1 and 2 show the same text; any other level except 100 also sets the gvals speeds
		// to 15,1,2 on each frame.
		if (level == 1 ) {
			if (save_stage) {
				// save_stage is set by the hit that opened the screen, so stage rises once per
				// screen, not once per frame.
				stage += 1;
				save_stage = false;
			}
			
			canvas.drawText("Challenge ", 200, 80, paint);
			canvas.drawText("Stage "+String.format("%d",(stage)), 200, 110, paint);
			paint.setColor(Color.WHITE);
			canvas.drawText("Will Start ", 200, 170, paint);
			canvas.drawText("in 10 Second", 200, 200, paint);
		} else
		if (level == 2 ) {
			if (save_stage) {
				stage += 1;
				save_stage = false;
			}
			canvas.drawText("Challenge ", 200,  80, paint);
			canvas.drawText("Stage "+String.format("%d",(stage)), 200, 110, paint);
			paint.setColor(Color.WHITE);
			canvas.drawText("Will Start ", 200,  170, paint);
			canvas.drawText("in 10 Second", 200, 200, paint);
		} else
		if (level != 100 )  {
			if (save_stage) {
				stage += 1;
				save_stage = false;
			}
			gvals.setGMAX_SPEED(15,1,2);	
			canvas.drawText("Real Challenge ", 200,  80, paint);
			canvas.drawText("Stage "+String.format("%d",(stage)), 200, 110, paint);
			paint.setColor(Color.WHITE);
			canvas.drawText("Will Start ", 200,  170, paint);
			canvas.drawText("in 10 Second", 200, 200, paint);
		} 
		
		// tempsec is captured once per screen as the current second plus 10. Example: entering at
		// second 55 gives 65; at second 58 the display reads 7, and after the minute wraps to
		// second 2 it reads 63, reduced to 3.
		if (savesec) {
			tempsec = sec;
			tempsec += 10;
			savesec = false;
		}
		secw2 = (tempsec - sec);
		if (secw2 >= 60) {
			secw2 -= 60;
		}
		
		if (level != 100){
			paint.setTextAlign(Paint.Align.LEFT);
			paint.setTextSize(30);
			
			paint.setColor(Color.YELLOW);
			canvas.drawText(String.format("%02d",(secw2))+" Sec", 10, 225, paint);
			paint.setColor(Color.CYAN);
			// total grows by stage on every frame this screen is drawn, while the text shows
			// 100*stage as the bonus.
			total += stage;
			canvas.drawText(String.format("Bonus %03d",(100*stage))+" pts", 10, 260, paint);
			paint.setColor(Color.RED);
			paint.setTextSize(35);
			canvas.drawText(String.format("Total %03d",(total))+" pts", 10, 290, paint);
			if (gvals.gethighscore() < total) {
				gvals.sethighscore(total);		
				gvals.setstoreit(true);
			}
		}
	
		// stageEnd is set to ctime + 10000 when the last hit lands. Since ctime counts from stime,
		// the screen lasts about 10 seconds.
		if ( ctime > stageEnd  ) { 
			// savesec is re-armed if the countdown reads 0, so a later screen captures a fresh
			// start second.
			if (secw2 == 0 ) {
				savesec = true;
			}
			// Level 1 to 2: 25 more power, 500 more seals, a new phase clock and ten numbers3
			// targets.
			if (level == 1 ) {
				nobug = 0;
				level = 2;
				bullet += 25;
				gvals.setSeals(gvals.getSeals() + 500);
				savesec = true;
				stime = System.currentTimeMillis();
				Numbers3.add(createNumber3(R.drawable.mt2));
				Numbers3.add(createNumber3(R.drawable.mt2));
				Numbers3.add(createNumber3(R.drawable.mt2));
				Numbers3.add(createNumber3(R.drawable.mt2));
				Numbers3.add(createNumber3(R.drawable.mt2));
				Numbers3.add(createNumber3(R.drawable.mt2));
				Numbers3.add(createNumber3(R.drawable.mt2));
				Numbers3.add(createNumber3(R.drawable.mt2));
				Numbers3.add(createNumber3(R.drawable.mt2));
				Numbers3.add(createNumber3(R.drawable.mt2));
				// Reloaded without the 1920x1200 scaling, so later clamps use the resource's own
				// size.
				background1.recycle();
				background1 = BitmapFactory.decodeResource(this.getResources(), R.drawable.sky);
				background1 = Bitmap.createBitmap(background1);
			} else 
			if (level == 2 ) {
				bullet += 25;
				gvals.setSeals(gvals.getSeals() + 500);
				nobug = 0;
				level = 3;
				savesec = true;
				stime = System.currentTimeMillis();

				Numbers3.add(createNumber3(R.drawable.mt2));
				Numbers3.add(createNumber3(R.drawable.mt2));
				Numbers3.add(createNumber3(R.drawable.mt2));
				Numbers3.add(createNumber3(R.drawable.mt2));
				Numbers3.add(createNumber3(R.drawable.mt2));
				Numbers3.add(createNumber3(R.drawable.mt2));
				Numbers3.add(createNumber3(R.drawable.mt2));
				Numbers3.add(createNumber3(R.drawable.mt2));
				Numbers3.add(createNumber3(R.drawable.mt2));
				Numbers3.add(createNumber3(R.drawable.mt2));
			} else 
			if (level == 99 ) {
				nobug = 0;
				level = 0;
				savesec = true;
				if (rtotal_time >= total_time || rtotal_time == 0 ) {
					rtotal_time = total_time;
				}
				total_time = 0;

				if (bullet >= 1 ) {
					bullet += 50;
					gvals.setSeals(gvals.getSeals() + 500);
				} else {
					bullet = 50;
					gvals.setSeals(5000);
				}
				stime = System.currentTimeMillis();
				Numbers.add(createNumber(R.drawable.mt1));
				Numbers.add(createNumber(R.drawable.mt1));
				Numbers.add(createNumber(R.drawable.mt1));
				Numbers.add(createNumber(R.drawable.mt1));
				Numbers.add(createNumber(R.drawable.mt1));
				Numbers.add(createNumber(R.drawable.mt1));
				Numbers.add(createNumber(R.drawable.mt1));
				Numbers.add(createNumber(R.drawable.mt1));
				Numbers.add(createNumber(R.drawable.mt1));
				Numbers.add(createNumber(R.drawable.mt1));
				background1 = Bitmap.createBitmap(background1);
			} else 
			if (level == 100 ) {
				nobug = 0;
				level = 0;
				savesec = true;
				total_time = 0;				
				background1 = Bitmap.createBitmap(background1);
			}
		} 
	}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if ((System.currentTimeMillis() - lastClick) > 700) {
            lastClick = System.currentTimeMillis();            
		synchronized (getHolder()) {
			int l = 0;
			int t = 0;
			bullet--;
			// The shot starts 30 px left of and 14 px above where the marker is drawn, and is
			// given bx,by as read by the last draw.
			temps2.add(new laser(temps2, this, (sensorY -30) , (sensorX-240-14), bx, by, Catched));
			SoundManager.playSound(2,1f);
			fire_ok = true;
			startup = false;
			 
			// Targets are scanned from the last index down; index i selects gvals slot i, so each
			// target's position comes from its current list position.
			int i = Numbers.size() - 1;
			while (i >= 0) {
				number number = Numbers.get(i);
				if(i == 0) {
					l = gvals.getleft();
					t = gvals.gettop();
				} else if (i == 1) {
					l = gvals.getleft1();
					t = gvals.gettop1();
				} else if (i == 2) {
					l = gvals.getleft2();
					t = gvals.gettop2();
				} else if (i == 3) {
					l = gvals.getleft3();
					t = gvals.gettop3();
				} else if(i == 4) {
					l = gvals.getleft4();
					t = gvals.gettop4();
				} else if (i == 5) {
					l = gvals.getleft5();
					t = gvals.gettop5();
				} else if (i == 6) {
					l = gvals.getleft6();
					t = gvals.gettop6();
				} else if (i == 7) {
					l = gvals.getleft7();
					t = gvals.gettop7();
				} else if(i == 8) {
					l = gvals.getleft8();
					t = gvals.gettop8();
				} else if (i == 9) {
					l = gvals.getleft9();
					t = gvals.gettop9();
				}				
				// Hit when the target lies within the aim box
				if ((l >= sensorY -28 ) && (l <= sensorY +28 )) {
			    	// Both bounds are inclusive, giving a 57 px square. Example: sensorY 300 and
			    	// sensorX 540 accept l from 272 to 328 and t from 272 to 328.
			    	if ((t >= sensorX -28 -240) && (t <= sensorX +28 -240)) {    
				
			    			Numbers.remove(number);
			    			nobug += 1;
			    			total += 1;
					if (gvals.gethighscore() < total) {
						gvals.sethighscore(total);
						gvals.setstoreit(true);
					}
				SoundManager.playSound(3,1f);
				// Ten hits on number targets refill the list; from level 0 this also moves to
				// level 1 and reloads the background.
				if (nobug == 10) {
					if (level == 0) {	
						background1.recycle();
						background1 = BitmapFactory.decodeResource(this.getResources(), R.drawable.sky);
						background1 = Bitmap.createBitmap(background1);
						level = 1;
					}
					Numbers.add(createNumber(R.drawable.mt1));
					Numbers.add(createNumber(R.drawable.mt1));
					Numbers.add(createNumber(R.drawable.mt1));
					Numbers.add(createNumber(R.drawable.mt1));
					Numbers.add(createNumber(R.drawable.mt1));
					Numbers.add(createNumber(R.drawable.mt1));
					Numbers.add(createNumber(R.drawable.mt1));
					Numbers.add(createNumber(R.drawable.mt1));
					Numbers.add(createNumber(R.drawable.mt1));
					Numbers.add(createNumber(R.drawable.mt1));
				} else 
				if (nobug == 20) {
					if ((total_time < rtime || rtime == 0 ) && level == 99 ) {
						rtime += ctime;
					}
					stageEnd = ctime + 10000;
					total_time += ctime;
					save_stage = true;
				}
				// The break limits each tap to removing one number target.
				break;
			}	
			}
				i--;
			}
			
			 // numbers3 targets use gvals slots 30 to 39 and the same aim box, so one tap can also
			 // remove one target here.
			 i = Numbers3.size() - 1;
			while (i >= 0) {
			numbers3 numbers3 = Numbers3.get(i);
				if(i == 0) {
					l = gvals.getleft30();
					t = gvals.gettop30();
				} else if (i == 1) {
					l = gvals.getleft31();
					t = gvals.gettop31();
				} else if (i == 2) {
					l = gvals.getleft32();
					t = gvals.gettop32();
				} else if (i == 3) {
					l = gvals.getleft33();
					t = gvals.gettop33();
				} else if(i == 4) {
					l = gvals.getleft34();
					t = gvals.gettop34();
				} else if (i == 5) {
					l = gvals.getleft35();
					t = gvals.gettop35();
				} else if (i == 6) {
					l = gvals.getleft36();
					t = gvals.gettop36();
				} else if (i == 7) {
					l = gvals.getleft37();
					t = gvals.gettop37();
				} else if(i == 8) {
					l = gvals.getleft38();
					t = gvals.gettop38();
				} else if (i == 9) {
					l = gvals.getleft39();
					t = gvals.gettop39();
				}				
				if ((l >= sensorY -28 ) && (l <= sensorY +28 )) {
			    	if ((t >= sensorX -28 -240) && (t <= sensorX +28 -240)) {                
                                                                                                            
				Numbers3.remove(numbers3);
				nobug += 1;
				
				SoundManager.playSound(3,1f);
				total += 1;
			
				// Ten numbers3 hits end the phase: level 3 becomes 99, any other level except 99
				// is set to 2, and nobug is set to 20 so the next draw shows the stage screen.
				if (nobug == 10) {
					if (level == 3) {
						background1.recycle();
						background1 = BitmapFactory.decodeResource(this.getResources(), R.drawable.sky);
						background1 = Bitmap.createBitmap(background1);
						level = 99;
						nobug = 20;
						stageEnd = ctime + 10000;
						save_stage = true;
					} 
					if ((total_time < rtime || rtime == 0 ) && level ==99 ) {
						rtime += ctime;
					}
					stageEnd = ctime + 10000;
					total_time += ctime;
					nobug = 20;
					save_stage = true;	
					if (level != 99) {
						level = 2;
					}			
				} else 
				if (nobug == 20) {
					if ((total_time < rtime || rtime == 0 ) && level == 99 )  {
						rtime += ctime;
					}
					stageEnd = ctime + 10000;
					total_time += ctime;
					save_stage = true;
				}
				break;
			}
			}
				i--;
			}		    			    
			}
		
		return true;
	}
	
	// Every touch is reported as handled, including those dropped by the 700 ms gate.
	return true;
}
}
