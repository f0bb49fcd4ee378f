package com.alrevex.scanner.xrayscanner.prank;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its launcher does, with the CDN stand-in serving stubs/cdn, runs it past the
 * splash and the feed, and saves the screen to target/screen.png. Not part of the test run: the
 * README's run command names it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

	@Test
	public void run() throws Exception {
		HttpServer cdn = HomeTest.startCdn("stubs/cdn");
		Home home = HomeTest.startHome();
		HomeTest.runUntil(4000, () -> false);
		System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName() + ", launcher activity: " + home.getClass().getName());
		Intent next = shadowOf(home).getNextStartedActivity();
		System.out.println("Home started: " + (next == null ? "nothing" : next.getComponent()));
		View screen = home.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream("target/screen.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screen saved to target/screen.png");
		cdn.stop(0);
	}
}
