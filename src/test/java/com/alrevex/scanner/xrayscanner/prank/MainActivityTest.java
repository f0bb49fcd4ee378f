/*
 * Robolectric tests of MainActivity. The body-part buttons launch SensorActivity with a request
 * code and caption, the three promo tiles show and open Home.top3's first items, and an FB banner
 * and an AdMob view are both set up.
 */
package com.alrevex.scanner.xrayscanner.prank;

import static com.alrevex.scanner.xrayscanner.prank.HomeTest.centreColour;
import static com.alrevex.scanner.xrayscanner.prank.HomeTest.click;
import static com.alrevex.scanner.xrayscanner.prank.HomeTest.nextStarted;
import static com.alrevex.scanner.xrayscanner.prank.HomeTest.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

	@Test
	public void bodyPartButtonsOpenTheXrayScreen() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		int[] buttons = {R.id.button_lefthand, R.id.button_righthand, R.id.button_chest, R.id.button_skull, R.id.button_leftfoot, R.id.button_rightfoot};
		String[] messages = {"Left hand", "Right hand", "Chest", "Skull", "Foot", "Foot"};
		// Requests run 1 to 6 in button order. Both feet share the caption Foot and differ only by
		// code, 5 or 6.
		for (int i = 0; i < 6; i++) {
			click(main, buttons[i]);
			Intent xray = shadowOf(main).getNextStartedActivity();
			assertEquals(SensorActivity.class.getName(), xray.getComponent().getClassName());
			assertEquals(i + 1, xray.getIntExtra("request", 0));
			assertEquals(messages[i], xray.getStringExtra("msg"));
		}
	}

	@Test
	public void promoTilesShowAndOpenTop3() throws Exception {
		HttpServer cdn = HomeTest.startCdn("stubs/cdn");
		// MainActivity reads Home's static feed state, so the test sets it directly: online, with
		// three items whose desc holds the icon URL, as Item's getDesc notes.
		Home.isInternetPresent = true;
		Home.top3 = new ArrayList<>();
		for (int i = 1; i <= 3; i++) {
			Item item = new Item();
			item.setDesc("http://cdn.example/moreapps/img/t" + (i + 6) + ".png");
			item.setPackageName("com.example.top" + (i + 6));
			Home.top3.add(item);
		}
		final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		runUntil(() -> main.anim3.getDrawable() instanceof BitmapDrawable);
		// Stopped here because this class has no @After to do it.
		cdn.stop(0);

		assertEquals(0xFDD835, centreColour(main.anim1));
		assertEquals(0x6D4C41, centreColour(main.anim3));
		click(main, R.id.app2);
		// Tile 2 opens the second item, top8.
		assertEquals("market://details?id=com.example.top8", nextStarted(main));

		// With top3 emptied, the tiles fall back to fixed packages.
		Home.top3.clear();
		click(main, R.id.app1);
		assertEquals("market://details?id=com.example.callernameannouncer", nextStarted(main));
	}

	@Test
	public void fbBannerFallsBackToAdMob() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewGroup bottom = (ViewGroup) main.findViewById(R.id.bottom_lay);
		// The FB banner ends up appended last to bottom_lay, and ban_adView, the AdMob view, is
		// created as well.
		assertTrue(bottom.getChildAt(bottom.getChildCount() - 1) instanceof com.facebook.ads.AdView);
		assertNotNull(main.ban_adView);
	}
}
