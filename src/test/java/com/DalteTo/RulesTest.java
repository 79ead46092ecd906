/*
 * Checks single rules with the game thread halted: how sprites move under each speed value, where
 * they bounce, how strict the collision bounds are, how long a laser lives, the targetin band, and
 * what a new round and the Start item reset. play leaves a locked canvas over the screen bitmap,
 * and the sprites draw on it directly.
 */
package com.DalteTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.RelativeLayout;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntSupplier;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class RulesTest extends GameTest {
	Canvas canvas;

	Bitmap frames(int width, int height) {
		return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	}

	void play() throws Exception {
		start();
		halt();
		frame();
		// This canvas is never posted, so drawing on it adds nothing to the frame count.
		canvas = screen.lockCanvas();
	}

	/** Draws a sprite once under the given speed value; returns its position and the value left. */
	int[] step(Runnable draw, IntSupplier position, int value) {
		// Sets the value with both other arguments at 0, draws once, and returns the encoded
		// position along with the value the draw left.
		gvals.setGMAX_SPEED(value, 0, 0);
		draw.run();
		return new int[] {position.getAsInt(), gvals.getGMAX_SPEED()};
	}

	/**
	 * Three draws at 0 move the sprite. Then come 12 twice, 13, and 10, which must bring the
	 * sprite back to where the first draw put it; for 20 and 30 only the value left is recorded.
	 * freezes holds when both draws at 12 leave the sprite where the last draw at 0 put it and 13
	 * moves it.
	 */
	void checkValues(Runnable draw, IntSupplier position, boolean freezes, int[] kept) {
		int first = step(draw, position, 0)[0];
		step(draw, position, 0);
		int last = step(draw, position, 0)[0];
		int[] frozen = step(draw, position, 12);
		int[] held = step(draw, position, 12);
		int[] resumed = step(draw, position, 13);
		int[] reset = step(draw, position, 10);
		assertEquals(first, reset[0]);
		int[] values = {frozen[1], resumed[1], reset[1], step(draw, position, 20)[1], step(draw, position, 30)[1]};
		assertEquals(java.util.Arrays.toString(kept), java.util.Arrays.toString(values));
		assertEquals(freezes, last == frozen[0] && last == held[0] && last != resumed[0]);
	}

	@Test
	public void speedValuesResetFreezeResumeAndReroll() throws Exception {
		play();
		number n = new number(view, frames(40, 160));
		numbers2 b = new numbers2(view, frames(96, 192));
		numbers3 t = new numbers3(view, frames(40, 160));
		// Positions are encoded as x * 10000 + y. number keeps every value, numbers2 freezes under
		// 12 and turns the rest to 0, and numbers3 freezes too but keeps 20 and 30.
		checkValues(() -> n.draw(canvas, 0), () -> gvals.getleft() * 10000 + gvals.gettop(), false, new int[] {12, 13, 10, 20, 30});
		checkValues(() -> b.draw(canvas), () -> gvals.getbigfish_Px() * 10000 + gvals.getbigfish_Py(), true, new int[] {12, 0, 0, 0, 0});
		checkValues(() -> t.draw(canvas, 0), () -> gvals.getleft30() * 10000 + gvals.gettop30(), true, new int[] {12, 0, 0, 20, 30});
	}

	@Test
	public void spritesBounceAtTheEdges() throws Exception {
		play();
		gvals.setGMAX_SPEED(0, 0, 0);
		number n = new number(view, frames(40, 160));
		set(n, "x", 800);
		set(n, "xSpeed", 5);
		set(n, "y", -41);
		set(n, "ySpeed", -5);
		// x 800 stepping +5 ends at 795, and y -41 stepping -5 ends at -36: past an edge the step
		// is reversed.
		n.draw(canvas, 0);
		assertEquals(795, gvals.getleft());
		assertEquals(-36, gvals.gettop());
		numbers2 b = new numbers2(view, frames(96, 192));
		set(b, "x", 1);
		set(b, "xSpeed", -2);
		set(b, "y", 1200 - 48);
		set(b, "ySpeed", 1);
		// From x 1 with speed -2 the sprite lands at 3, and from y 1152 with speed 1 at 1151.
		b.draw(canvas);
		assertEquals(3, gvals.getbigfish_Px());
		assertEquals(1200 - 49, gvals.getbigfish_Py());
		numbers3 t = new numbers3(view, frames(40, 160));
		set(t, "x", -41);
		set(t, "xSpeed", -5);
		t.draw(canvas, 0);
		assertEquals(-36, gvals.getleft30());
	}

	@Test
	public void collisionBoundsAreStrict() throws Exception {
		play();
		number n = new number(view, frames(40, 160));
		n.draw(canvas, 0);
		int l = gvals.getleft(), t = gvals.gettop(), r = gvals.getright(), b = gvals.getbottom();
		// The bounds are strict: one pixel inside each corner hits, and the edge pixels do not.
		assertTrue(n.isCollition(l + 1, t + 1) && n.isCollition(r - 1, b - 1));
		assertFalse(n.isCollition(l, t + 1) || n.isCollition(l + 1, t) || n.isCollition(r, b - 1) || n.isCollition(r - 1, b));
		// isCollition2 accepts the bottom-left corner one pixel in and rejects the left and bottom
		// edges.
		assertTrue(n.isCollition2(l + 1, b - 1));
		assertFalse(n.isCollition2(l, t + 1) || n.isCollition2(r - 1, b));
	}

	@Test
	public void laserLivesNineFramesAndAZeroEndCostsASealEach() throws Exception {
		play();
		List<laser> lasers = new ArrayList<>();
		laser beam = new laser(lasers, view, 10, 10, 0, 0, frames(120, 10));
		laser line = new laser(lasers, view, 10, 10, 50, 50, frames(120, 10));
		lasers.add(beam);
		lasers.add(line);
		gvals.setSeals(100);
		for (int i = 0; i < 8; i++) beam.draw(canvas);
		assertTrue(lasers.contains(beam));
		// The ninth draw removes the beam, and its nine draws take seals from 100 to 91, while the
		// line ending at (50, 50) takes none.
		beam.draw(canvas);
		assertFalse(lasers.contains(beam));
		assertEquals(91, gvals.getSeals());
		line.draw(canvas);
		assertEquals(91, gvals.getSeals());
	}

	@Test
	public void targetinBandIsInclusive() throws Exception {
		play();
		Method targetin = ViewNumber.class.getDeclaredMethod("targetin", int.class, int.class, int.class, int.class, int.class, int.class, int.class);
		targetin.setAccessible(true);
		List<laser> markers = get(view, "temps2");
		markers.clear();
		// oycor, oxcor, dxcor, dycor, cx, cy, deadband: the band is x 105..115, y 215..225.
		assertEquals(true, targetin.invoke(view, 215, 105, 100, 200, 10, 20, 5));
		assertEquals(true, targetin.invoke(view, 225, 115, 100, 200, 10, 20, 5));
		// Each true result adds one marker to temps2, and each false one adds none.
		assertEquals(2, markers.size());
		assertEquals(false, targetin.invoke(view, 214, 105, 100, 200, 10, 20, 5));
		assertEquals(false, targetin.invoke(view, 225, 116, 100, 200, 10, 20, 5));
		assertEquals(2, markers.size());
		assertEquals(-50f, (float) get(markers.get(0), "x"), 0);
	}

	@Test
	public void newRoundAfterAnEmptyMagazineRefillsFiftyPower() throws Exception {
		play();
		set(view, "bullet", 0L);
		// An empty magazine ends the game, and Start then gives a round at level 0 with 50 bullets
		// and 5000 seals.
		frame();
		assertTrue(view.gameover);
		shadowOf(activity).clickMenuItem(7);
		frame();
		assertEquals(50L, (long) get(view, "bullet"));
		assertEquals(5000, gvals.getSeals());
		assertEquals(0L, (long) get(view, "level"));
	}

	@Test
	public void menuStartKeepsValuesOneAndFiveAndRebuildsOnOthers() throws Exception {
		play();
		gvals.setGMAX_SPEED(1, 0, 0);
		shadowOf(activity).clickMenuItem(7);
		// Start turns 1 into 2 and keeps 5, both times on the same view.
		assertEquals(2, gvals.getGMAX_SPEED());
		gvals.setGMAX_SPEED(5, 0, 0);
		shadowOf(activity).clickMenuItem(7);
		assertEquals(5, gvals.getGMAX_SPEED());
		assertSame(view, MWarActivity.ViewNumber);
		gvals.setGMAX_SPEED(0, 0, 0);
		// At 0, Start builds a new view, which takes the old view's place in front of the ad.
		shadowOf(activity).clickMenuItem(7);
		ViewNumber fresh = MWarActivity.ViewNumber;
		assertNotSame(view, fresh);
		RelativeLayout rl = screenLayout();
		assertSame(fresh, rl.getChildAt(0));
		assertSame(MWarActivity.ad, rl.getChildAt(1));
		views.add(fresh);
		gvals.setSeals(7);
		// Creating the new surface resets seals to 5000, the value to 5 and the targets to ten.
		Host.create(fresh);
		assertEquals(5000, gvals.getSeals());
		assertEquals(5, gvals.getGMAX_SPEED());
		assertEquals(10, ((List<?>) get(fresh, "Numbers")).size());
	}

	@Test
	@Config(qualifiers = "w480dp-h800dp-port-mdpi")
	public void portraitHudShowsTimeAndRecord() throws Exception {
		play();
		frame();
		// On this 480 by 800 portrait screen the red pixels lie between x 180 and 330, and nothing
		// cyan is drawn where landscape puts it.
		assertTrue(count(0xFFFF0000, 180, 0, 330, 26) > 20);
		assertEquals(0, count(0xFF00FFFF, 0, 30, 100, 92));
	}
}
