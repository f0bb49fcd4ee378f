/*
 * Robolectric tests of SensorActivity, the x-ray screen. For each request code it shows an
 * analysing dialog for two seconds, then reveals the body-part image with an animation that
 * repeats without end. The back icon, back key and share button are checked too. xray() builds the
 * activity with the same extras MainActivity sends.
 */
package com.alrevex.scanner.xrayscanner.prank;

import static com.alrevex.scanner.xrayscanner.prank.HomeTest.click;
import static com.alrevex.scanner.xrayscanner.prank.HomeTest.nextStarted;
import static com.alrevex.scanner.xrayscanner.prank.HomeTest.pressBack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SensorActivityTest {

	static ActivityController<SensorActivity> xray(int request) {
		// request picks the image; msg carries the part's name, here just Part.
		Intent intent = new Intent().putExtra("request", request).putExtra("msg", "Part");
		// Not yet visible: that lets the looper run past the 2 s of analysing.
		return Robolectric.buildActivity(SensorActivity.class, intent).create().start().resume();
	}

	@Test
	public void analysesThenSlidesTheChosenBodyPart() {
		// Index request - 1 gives the image, so codes 6 and 7 both map to footr.
		int[] images = {R.drawable.handl, R.drawable.handr, R.drawable.chest, R.drawable.skull, R.drawable.footl, R.drawable.footr, R.drawable.footr};
		for (int request = 1; request <= 7; request++) {
			SensorActivity xray = xray(request).get();
			assertEquals(images[request - 1], xray.image1);
			Dialog analyzing = ShadowDialog.getLatestDialog();
			assertTrue(analyzing.isShowing());
			assertEquals(View.INVISIBLE, xray.imageView.getVisibility());

			// Two seconds of looper time end the analysing step: the dialog closes and the image
			// becomes visible.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			assertFalse(analyzing.isShowing());
			assertEquals(View.VISIBLE, xray.imageView.getVisibility());
			assertEquals(Animation.INFINITE, xray.imageView.getAnimation().getRepeatCount());
		}
		View scroll = xray(1).get().findViewById(R.id.scrollView);
		// A single move event at 0,0 is enough. The listener returns true, consuming the touch, so
		// the ScrollView doesn't scroll by hand.
		assertTrue(shadowOf(scroll).getOnTouchListener().onTouch(scroll, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 0, 0)));
	}

	@Test
	public void backIconReturnsToTheMenuAndBackKeyLeaves() {
		SensorActivity xray = xray(3).get();
		// The back icon starts MainActivity explicitly and finishes this screen.
		click(xray, R.id.image_back);
		assertEquals(MainActivity.class.getName(), nextStarted(xray));
		assertTrue(xray.isFinishing());

		xray = xray(3).visible().get();
		pressBack(xray);
		assertTrue(xray.isFinishing());
	}

	@Test
	public void shareSendsTheImageWithTheStoreLink() {
		SensorActivity xray = xray(4).get();
		click(xray, R.id.image_share);
		// Share goes through a chooser. The wrapped intent carries a PNG stream, the app name as
		// subject and text ending in the store link.
		Intent chooser = shadowOf(xray).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/png", share.getType());
		assertEquals("Xray Scanner Prank", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertNotNull((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM));
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.alrevex.scanner.xrayscanner.prank"));
	}
}
