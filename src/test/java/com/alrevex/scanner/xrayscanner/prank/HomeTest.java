/*
 * Robolectric tests that start the app through its launcher intent and check Home's feed parsing,
 * promo icons, ad fallbacks, dialogs and exit, plus FullScreenAd and the application's
 * interstitial. Feed tests serve a folder through CdnServer, and runUntil lets the download and
 * image threads finish while the paused main looper advances. Home keeps its feed results in
 * static fields that the tests read and poll, so each test starts with fullAd1 and full_pack
 * cleared and stops its server afterwards.
 */
package com.alrevex.scanner.xrayscanner.prank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

import cdn.CdnServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {

	HttpServer cdn;

	@Before
	public void forgetTheLastPick() {
		// Several tests poll until full_pack becomes non-null, so a value left over from an
		// earlier test would end that wait before this test's feed arrives.
		Home.fullAd1 = null;
		Home.full_pack = null;
	}

	@After
	public void stopCdn() {
		if (cdn != null) {
			// Delay 0 closes the listener at once and frees the port for the next test's server.
			cdn.stop(0);
		}
	}

	/** Lets the app's threads and the main looper run until done, for ten seconds at most. */
	static void runUntil(BooleanSupplier done) throws InterruptedException {
		runUntil(10000, done);
	}

	static void runUntil(int millis, BooleanSupplier done) throws InterruptedException {
		// Each pass sleeps 50 ms of real time so background threads can progress, then advances
		// the paused main looper by 50 ms so posted callbacks run. With 10000 ms that is at most
		// 200 passes. A timeout returns quietly, so the assertions that follow are what fail.
		for (int i = 0; i < millis / 50 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
	}

	static HttpServer startCdn(String root) throws Exception {
		// The server binds the port named by the http.proxyPort system property, so the app's
		// proxied HTTP requests reach files under root. If the property is unset, getInteger
		// returns null and unboxing it into the int throws NullPointerException.
		return CdnServer.start(root, Integer.getInteger("http.proxyPort"));
	}

	static void goOffline() {
		Context context = RuntimeEnvironment.getApplication();
		// With no active network, Utils.isConnectingToInternet reads the device as offline.
		shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
	}

	/** Starts the activity that the manifest's launcher intent names. */
	static Home startHome() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Resolving the launcher intent, rather than naming Home, also checks which activity the
		// manifest launches; the cast fails if it is another one. setup() runs the lifecycle
		// through resume and visible.
		String name = context.getPackageManager().resolveActivity(launch, 0).activityInfo.name;
		return (Home) Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launch).setup().get();
	}

	static String nextStarted(Activity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		// Intents come off most recent first. A store link is returned as its data URI, an
		// explicit start as its class name, and null once none are left.
		return next == null ? null : next.getData() != null ? next.getData().toString() : next.getComponent().getClassName();
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	static void pressBack(Activity activity) {
		// Both halves of a key press are sent, so a handler that acts on either the down or the up
		// event sees it.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	static int centreColour(ImageView view) {
		Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
		// The cast fails until a bitmap has loaded, which is why callers wait for a BitmapDrawable
		// first. Masking with 0xFFFFFF drops alpha, so the pixel compares with RGB literals such
		// as 0xE53935.
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) & 0xFFFFFF;
	}

	@Test
	public void launcherStartsHomeAfterTheApplication() throws Exception {
		Home home = startHome();
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
		assertEquals("Start", ((Button) home.findViewById(R.id.btnflashid)).getText().toString());
		for (int id : new int[] {R.id.rate_app_id, R.id.recomm_apps_id}) {
			assertTrue(home.findViewById(id).isShown());
		}
		for (int id : new int[] {R.id.app1, R.id.app2, R.id.app3}) {
			assertTrue(home.findViewById(id).getAnimation() != null);
		}
	}

	@Test
	public void feedFillsTheListsAndIconsInOrder() throws Exception {
		cdn = startCdn("stubs/cdn");
		final Home home = startHome();
		// The wait is on anim3's bitmap. The nine TOP3 items must come out as top1 to top9, and
		// the three icons show the first three items' images.
		runUntil(() -> home.anim3.getDrawable() instanceof BitmapDrawable);

		assertEquals(9, Home.top3.size());
		for (int i = 0; i < 9; i++) {
			assertEquals("com.example.top" + (i + 1), Home.top3.get(i).getPackageName());
		}
		assertEquals(0xE53935, centreColour(home.anim1));
		assertEquals(0x8E24AA, centreColour(home.anim2));
		assertEquals(0x3949AB, centreColour(home.anim3));
		assertEquals(3, Home.full_screen.size());
		assertEquals(1, Home.ads.size());
		assertEquals(1, Home.appModel.size());
		assertEquals("com.example.gametwo", Home.allValues.get("GAMES").getPackageName());
		// fullone is the full-screen pick when nothing is installed; the next test shows the pick
		// skipping an installed package.
		assertEquals("http://cdn.example/moreapps/img/f1.png", Home.fullAd1);
		assertEquals("com.example.fullone", Home.full_pack);

		// The promo icons open TOP3's store pages.
		click(home, R.id.app2);
		assertEquals("market://details?id=com.example.top2", nextStarted(home));
	}

	@Test
	public void fullScreenPickSkipsAnInstalledApp() throws Exception {
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.example.fullone";
		// With fullone installed in the shadow package manager, Home picks the next full-screen
		// item, fulltwo, with image f2.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
		cdn = startCdn("stubs/cdn");
		startHome();
		runUntil(() -> "com.example.fulltwo".equals(Home.full_pack));

		assertEquals("http://cdn.example/moreapps/img/f2.png", Home.fullAd1);
	}

	@Test
	public void itemWithAMissingFieldStopsTheParseThere() throws Exception {
		File root = Files.createTempDirectory("cdn").toFile();
		new File(root, "moreapps").mkdir();
		JSONArray feed = new JSONArray(new String(Files.readAllBytes(new File("stubs/cdn/moreapps/all.json").toPath()), "UTF-8"));
		// Removes order from the second item of the feed's second section. The assertions show
		// TOP3 complete, that section cut short and every later list left empty.
		feed.getJSONObject(1).getJSONArray("items").getJSONObject(1).remove("order");
		Files.write(new File(root, "moreapps/all.json").toPath(), feed.toString().getBytes("UTF-8"));
		cdn = startCdn(root.getPath());
		startHome();
		runUntil(() -> Home.full_pack != null);

		assertEquals(9, Home.top3.size());
		assertEquals(1, Home.full_screen.size());
		assertEquals("com.example.fulltwo", Home.full_pack);
		assertTrue(Home.ads.isEmpty());
		assertTrue(Home.appModel.isEmpty());
	}

	@Test
	public void unreachableFeedLeavesTheListsEmpty() throws Exception {
		Home home = startHome();
		// No server listens, so the feed request fails. This runs a full second (20 passes) so the
		// background fetch has time to end.
		runUntil(1000, () -> false);

		assertTrue(Home.top3.isEmpty() && Home.full_screen.isEmpty() && Home.ads.isEmpty() && Home.appModel.isEmpty());
		assertFalse(home.isFinishing());
		assertNull(nextStarted(home));
		// Online with a short TOP3 list, an icon opens its fixed package,
		click(home, R.id.app3);
		assertEquals("market://details?id=com.example.flowerphotoframes", nextStarted(home));
		// and so does a slot of the more-apps dialog.
		pressBack(home);
		ShadowDialog.getLatestDialog().findViewById(R.id.app9).performClick();
		assertEquals("market://details?id=com.example.mobile.caller.number.locator", nextStarted(home));
	}

	@Test
	public void offlineStartOpensTheFullScreenAdAfterTheSplash() throws Exception {
		goOffline();
		final Home home = startHome();
		// peekNextStartedActivity leaves the intent in place for nextStarted to read below.
		runUntil(() -> shadowOf(home).peekNextStartedActivity() != null);

		assertEquals(FullScreenAd.class.getName(), nextStarted(home));
		click(home, R.id.app1);
		assertEquals("market://details?id=com.example.callernameannouncer", nextStarted(home));
	}

	@Test
	public void fullScreenAdShowsItsImageOpensItsStorePageAndCloses() throws Exception {
		// With fullAd1 null no load runs, yet the image still has a drawable from its layout.
		assertTrue(((ImageView) Robolectric.buildActivity(FullScreenAd.class).setup().get().findViewById(R.id.full_ad_image)).getDrawable() != null);

		cdn = startCdn("stubs/cdn");
		Home.fullAd1 = "http://cdn.example/moreapps/img/f2.png";
		Home.full_pack = "com.example.fulltwo";
		final Activity ad = Robolectric.buildActivity(FullScreenAd.class).setup().get();
		final ImageView image = (ImageView) ad.findViewById(R.id.full_ad_image);
		// Picasso first shows the placeholder, which may itself be a BitmapDrawable, so the wait
		// also checks for f2's centre colour.
		runUntil(() -> image.getDrawable() instanceof BitmapDrawable && centreColour(image) == 0xAD1457);

		assertEquals(0xAD1457, centreColour(image));
		click(ad, R.id.full_ad_image);
		assertEquals("market://details?id=com.example.fulltwo", nextStarted(ad));
		click(ad, R.id.close_ad);
		assertTrue(ad.isFinishing());
	}

	@Test
	public void rateAndMoreByPublisherOpenTheStore() throws Exception {
		Home home = startHome();
		click(home, R.id.rate_app_id);
		assertEquals("market://details?id=com.alrevex.scanner.xrayscanner.prank", nextStarted(home));
		click(home, R.id.recomm_apps_id);
		assertEquals("market://search?q=pub:Example+Publisher", nextStarted(home));
	}

	@Test
	public void startOpensMainActivityThenTheFbAdOrTheFullScreenAd() throws Exception {
		Home home = startHome();
		// No FB ad has loaded yet, so Start opens both MainActivity and FullScreenAd.
		click(home, R.id.btnflashid);
		// The most recent start comes first.
		assertEquals(FullScreenAd.class.getName(), nextStarted(home));
		assertEquals(MainActivity.class.getName(), nextStarted(home));

		// Home is the listener here, so this reports an FB ad as loaded; after it, Start opens
		// MainActivity alone.
		home.onAdLoaded(null);
		click(home, R.id.btnflashid);
		assertEquals(MainActivity.class.getName(), nextStarted(home));
		assertNull(nextStarted(home));
	}

	@Test
	public void backKeyShowsTheMoreAppsDialog() throws Exception {
		cdn = startCdn("stubs/cdn");
		final Home home = startHome();
		// Waiting for full_pack lets the feed parse before the dialog fills its slots from TOP3.
		runUntil(() -> Home.full_pack != null);
		pressBack(home);
		final Dialog dialog = ShadowDialog.getLatestDialog();
		runUntil(() -> ((ImageView) dialog.findViewById(R.id.app9)).getDrawable() instanceof BitmapDrawable);

		assertEquals(0x6D4C41, centreColour((ImageView) dialog.findViewById(R.id.app9)));
		dialog.findViewById(R.id.app4).performClick();
		assertEquals("market://details?id=com.example.top4", nextStarted(home));
		dialog.findViewById(R.id.cancel).performClick();
		assertFalse(dialog.isShowing());

		// With isInternetPresent false, the dialog's slots open fixed packages instead of TOP3's.
		Home.isInternetPresent = false;
		pressBack(home);
		Dialog offline = ShadowDialog.getLatestDialog();
		offline.findViewById(R.id.app5).performClick();
		assertEquals("market://details?id=com.example.callerlocation", nextStarted(home));
		offline.findViewById(R.id.exit).performClick();
		assertGoneHome(home);
	}

	static void assertGoneHome(Activity activity) {
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		// ShadowProcess only records the kill, so the test JVM keeps running.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitConfirmationNoStaysYesLeaves() throws Exception {
		Home home = startHome();
		home.showalertDialog();
		android.support.v7.app.AlertDialog alert = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
		// The buttons are swapped: POSITIVE stays, while NEGATIVE, labelled Yes, leaves. idle()
		// runs the dismissal posted to the main looper before the checks.
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(alert.isShowing());
		assertFalse(home.isFinishing());

		home.showalertDialog();
		alert = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Yes", alert.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertGoneHome(home);
	}

	/**
	 * At mdpi a 1080dp-wide screen is 1080 px, so a full-width media view for the 1200 by 628
	 * cover is 1080 * 628 / 1200 = 565.2 px high, which truncates to 565.
	 */
	@Test
	@Config(qualifiers = "w1080dp-h1920dp-mdpi")
	public void nativeAdFillsTheUnitOrFallsBackToAdMob() throws Exception {
		Home home = startHome();
		// The FB native ad failed: the AdMob view was asked for an ad, and shows once one loads.
		assertFalse(home.findViewById(R.id.baner).isShown());
		((AdListener) ReflectionHelpers.getField(home.findViewById(R.id.adView_nat), "adListener")).onAdLoaded();
		assertTrue(home.findViewById(R.id.baner).isShown());

		NativeAd ad = new NativeAd(home, "test") {
			@Override
			public Image getAdCoverImage() {
				return new Image("cover", 1200, 628);
			}
		};
		home.inflateAd(ad, home.findViewById(R.id.ad_unit), home);
		// Inflating twice checks that the media view ends with a single AdChoicesView rather than
		// one per call.
		home.inflateAd(ad, home.findViewById(R.id.ad_unit), home);
		ViewGroup media = (ViewGroup) home.findViewById(R.id.native_ad_media);
		assertEquals(565, media.getLayoutParams().height);
		assertEquals(1080, media.getLayoutParams().width);
		assertEquals(1, media.getChildCount());
		assertTrue(media.getChildAt(0) instanceof AdChoicesView);
	}

	@Test
	public void appWideInterstitialNeverShowsAnUnloadedAd() {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		app.createWallAd();
		app.requestNewInterstitial();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(app.isAdLoaded());
		// No assertion follows; the test passes as long as displayLoadedAd doesn't throw while no
		// ad is loaded.
		app.displayLoadedAd();
	}
}
