/*
 * Runs the home screen. onCreate starts the FB and AdMob interstitial loads, puts an FB banner
 * into bottom_lay with an AdMob banner as fallback, loads the three promo images and registers
 * this activity as the listener for the six buttons. Each button press goes through onClick, which
 * launches SensorActivity and then shows an interstitial picked by the shared isAdMobAdLoaded
 * flag. The FB interstitial field is replaced with a new instance after each FB show and after a
 * load error. Promo taps open a store page through move_to_int, using Home.top3 package names when
 * online and fixed names otherwise.
 */
package com.alrevex.scanner.xrayscanner.prank;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.squareup.picasso.Picasso;

/**
 * Home screen with six body-part buttons that open SensorActivity, three promo tiles filled
 * from Home.top3, and banner and interstitial ads from both the FB and AdMob libraries.
 */
public class MainActivity extends Activity implements OnClickListener,InterstitialAdListener {
	/**
	 * Placement id used for every FB interstitial this class creates: in loadInterstitialAdFB,
	 * after each FB show in onClick, and in onError.
	 */
	public static final String innerstialIDFB="YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
	ImageView anim1, anim2, anim3;
	private InterstitialAd interstitial;
	AdView ban_adView;
	private com.facebook.ads.InterstitialAd interstitialAd_fb;
	com.facebook.ads.AdView fb_adview;
	/**
	 * Starts false, so until AdMob reports a load every button press takes the FB branch in
	 * onClick.
	 */
	boolean isAdMobAdLoaded = false;

	/**
	 * Registering this activity as listener is what routes a failed FB load to onError below,
	 * which builds and requests a replacement.
	 */
	private void loadInterstitialAdFB() {
		interstitialAd_fb = new com.facebook.ads.InterstitialAd(getApplicationContext(), innerstialIDFB);
		interstitialAd_fb.setAdListener(this);
		interstitialAd_fb.loadAd();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		loadInterstitialAdFB();
		try {
			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			AdRequest adRequest1 = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest1);
		} catch (Exception e) {
		}
		// onAdLoaded sets isAdMobAdLoaded, which sends every later button press to the AdMob
		// interstitial. Nothing here sets it back to false. onAdClosed requests the next ad so a
		// later press has one ready.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				isAdMobAdLoaded = true;
			}

			public void onAdClosed() {
				AdRequest adRequest1 = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest1);
			}
		});
		// The FB banner is tried first. The AdMob banner in R.id.adView is loaded only if the FB
		// banner reports an error through onError, or if creating or adding it throws.
		try {
			fb_adview = new com.facebook.ads.AdView(this, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
			RelativeLayout lay = findViewById(R.id.bottom_lay);
			lay.addView(fb_adview);
			fb_adview.setAdListener(new com.facebook.ads.AdListener() {
				@Override
				public void onLoggingImpression(Ad ad) {

				}

				@Override
				public void onError(Ad arg0, AdError arg1) {
					try {
						ban_adView = findViewById(R.id.adView);
						AdRequest adRequest = new AdRequest.Builder().build();
						ban_adView.loadAd(adRequest);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onAdLoaded(Ad arg0) {
				}

				@Override
				public void onAdClicked(Ad arg0) {
				}
			});
			fb_adview.loadAd();
		} catch (Exception ee) {
			ee.printStackTrace();
			try {
				ban_adView = findViewById(R.id.adView);
				AdRequest adRequest = new AdRequest.Builder().build();
				ban_adView.loadAd(adRequest);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		anim1 = findViewById(R.id.app1);
		anim2 = findViewById(R.id.app2);
		anim3 = findViewById(R.id.app3);
		try {
			// The images load only when Home.isInternetPresent is set, and each tile takes the
			// getDesc value of its Home.top3 entry as the Picasso source. If top3 has fewer than
			// three entries, get throws partway and the catch ends the loads. For example, with
			// two entries anim1 and anim2 get images and anim3 gets none.
			if (Home.isInternetPresent) {
				Picasso.with(getApplicationContext()).load(Home.top3.get(0).getDesc()).into(anim1);
				Picasso.with(getApplicationContext()).load(Home.top3.get(1).getDesc()).into(anim2);
				Picasso.with(getApplicationContext()).load(Home.top3.get(2).getDesc()).into(anim3);
			}
		} catch (Exception e) {
		}
		// Online, the tap opens the store page for the package of the matching Home.top3 entry.
		// Offline, or when reading top3 throws, a fixed package name is used instead. The next two
		// tiles do the same with indexes 1 and 2 and their own fallback names.
		anim1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					if (Utils.isConnectingToInternet(getApplicationContext())) {
						move_to_int(Home.top3.get(0).getPackageName());
					} else {
						move_to_int("com.example.callernameannouncer");
					}
				} catch (Exception e) {
					move_to_int("com.example.callernameannouncer");
				}
			}

		});
		anim2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					if (Utils.isConnectingToInternet(getApplicationContext())) {
						move_to_int(Home.top3.get(1).getPackageName());
					} else {
						move_to_int("com.example.gpsroutefinder");
					}
				} catch (Exception e) {
					move_to_int("com.example.gpsroutefinder");
				}
			}

		});
		anim3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					if (Utils.isConnectingToInternet(getApplicationContext())) {
						move_to_int(Home.top3.get(2).getPackageName());
					} else {
						move_to_int("com.example.flowerphotoframes");
					}
				} catch (Exception e) {
					move_to_int("com.example.flowerphotoframes");
				}
			}

		});

		// A single zoomin Animation object is started on all three tiles. Any exception from
		// starting it is ignored.
		Animation zoomin = AnimationUtils.loadAnimation(this, R.anim.zoomin);
		try {
			anim1.startAnimation(zoomin);
			anim2.startAnimation(zoomin);
			anim3.startAnimation(zoomin);
		} catch (Exception e) {
		}
		Button button_lefthand = findViewById(R.id.button_lefthand);
		Button button_righthand = findViewById(R.id.button_righthand);
		Button button_chest = findViewById(R.id.button_chest);
		Button button_skull = findViewById(R.id.button_skull);
		Button button_leftfoot = findViewById(R.id.button_leftfoot);
		Button button_rightfoot = findViewById(R.id.button_rightfoot);
		// All six buttons share this activity as their listener, and onClick tells them apart by
		// view id.
		button_lefthand.setOnClickListener(this);
		button_righthand.setOnClickListener(this);
		button_chest.setOnClickListener(this);
		button_skull.setOnClickListener(this);
		button_leftfoot.setOnClickListener(this);
		button_rightfoot.setOnClickListener(this);

	}

	/**
	 * Each button starts SensorActivity with "request" 1 to 6 and a label in "msg". Both feet
	 * send "Foot", so only "request" tells them apart. An interstitial then follows the new
	 * screen: AdMob's when isAdMobAdLoaded is set, otherwise the current FB one.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.button_lefthand:
			Intent intent = new Intent(getApplicationContext(), SensorActivity.class);
			intent.putExtra("request", 1);
			intent.putExtra("msg", "Left hand");
			startActivity(intent);
			if (isAdMobAdLoaded) {
				displayInterstitial();
			} else {
				// FB branch: after show is called, the field is replaced by a new FB interstitial
				// and a load is requested, so the next press uses a different instance. The same
				// steps repeat in every case below.
				interstitialAd_fb.show();
				interstitialAd_fb = new com.facebook.ads.InterstitialAd(getApplicationContext(), innerstialIDFB);
				interstitialAd_fb.loadAd();
			}
			break;
		case R.id.button_righthand:
			intent = new Intent(getApplicationContext(), SensorActivity.class);
			intent.putExtra("request", 2);
			intent.putExtra("msg", "Right hand");
			startActivity(intent);
			if (isAdMobAdLoaded) {
				displayInterstitial();
			} else {
				interstitialAd_fb.show();
				interstitialAd_fb = new com.facebook.ads.InterstitialAd(getApplicationContext(), innerstialIDFB);
				interstitialAd_fb.loadAd();
			}
			break;
		case R.id.button_chest:
			intent = new Intent(getApplicationContext(), SensorActivity.class);
			intent.putExtra("request", 3);
			intent.putExtra("msg", "Chest");
			startActivity(intent);
			if (isAdMobAdLoaded) {
				displayInterstitial();
			} else {
				interstitialAd_fb.show();
				interstitialAd_fb = new com.facebook.ads.InterstitialAd(getApplicationContext(), innerstialIDFB);
				interstitialAd_fb.loadAd();
			}
			break;
		case R.id.button_skull:
			intent = new Intent(getApplicationContext(), SensorActivity.class);
			intent.putExtra("request", 4);
			intent.putExtra("msg", "Skull");
			startActivity(intent);
			if (isAdMobAdLoaded) {
				displayInterstitial();
			} else {
				interstitialAd_fb.show();
				interstitialAd_fb = new com.facebook.ads.InterstitialAd(getApplicationContext(), innerstialIDFB);
				interstitialAd_fb.loadAd();
			}
			break;
		case R.id.button_leftfoot:
			intent = new Intent(getApplicationContext(), SensorActivity.class);
			intent.putExtra("request", 5);
			intent.putExtra("msg", "Foot");
			startActivity(intent);
			if (isAdMobAdLoaded) {
				displayInterstitial();
			} else {
				interstitialAd_fb.show();
				interstitialAd_fb = new com.facebook.ads.InterstitialAd(getApplicationContext(), innerstialIDFB);
				interstitialAd_fb.loadAd();
			}
			break;
		case R.id.button_rightfoot:
			intent = new Intent(getApplicationContext(), SensorActivity.class);
			intent.putExtra("request", 6);
			intent.putExtra("msg", "Foot");
			startActivity(intent);
			if (isAdMobAdLoaded) {
				displayInterstitial();
			} else {
				interstitialAd_fb.show();
				interstitialAd_fb = new com.facebook.ads.InterstitialAd(getApplicationContext(), innerstialIDFB);
				interstitialAd_fb.loadAd();
			}
			break;
		}
	}

	/**
	 * Loads an AdMob native express ad into adView_nat. Each listener override only calls the
	 * default implementation.
	 */
	private void showAdMobNativeAd() {
		NativeExpressAdView adView = findViewById(R.id.adView_nat);

		adView.setAdListener(new AdListener() {

			@Override
			public void onAdClosed() {
				super.onAdClosed();
			}

			@Override
			public void onAdFailedToLoad(int i) {
				super.onAdFailedToLoad(i);
			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
			}

			@Override
			public void onAdOpened() {
				super.onAdOpened();
			}
		});

		adView.loadAd(new AdRequest.Builder().build());
	}

	public void move_to_int(String pack_name) {
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%1$s", pack_name)));
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			startActivity(i);
		} catch (Exception e) {
		}
	}

	@Override
	public void onInterstitialDisplayed(Ad arg0) {
	}

	@Override
	public void onInterstitialDismissed(Ad arg0) {
	}

	/**
	 * A failed FB load is replaced by a new instance that is requested at once. This replacement
	 * has no listener set, so a second failure does not lead to another retry from here.
	 */
	@Override
	public void onError(Ad arg0, AdError arg1) {
		interstitialAd_fb = new com.facebook.ads.InterstitialAd(getApplicationContext(), innerstialIDFB);
		interstitialAd_fb.loadAd();
	}

	@Override
	public void onAdLoaded(Ad arg0) {

	}

	@Override
	public void onAdClicked(Ad arg0) {
	}

	@Override
	public void onLoggingImpression(Ad arg0) {
	}

	/**
	 * Shows nothing while the AdMob ad is still loading. Because isAdMobAdLoaded is never reset, a
	 * press made while onAdClosed's new request is pending goes through here and shows no ad at
	 * all.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}
}
