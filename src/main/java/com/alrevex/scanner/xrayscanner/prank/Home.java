/*
 * Runs the app's home screen: it starts ad loading, fetches a remote catalogue of other apps into
 * static lists, and links tiles and buttons to Play Store pages. onCreate starts a Facebook
 * interstitial and a Facebook native ad, which falls back to an AdMob native express view on
 * error. It then runs DownloadJSON when online or BackgroundSplashTask when offline. The static
 * collections are recreated in onCreate, filled by DownloadJSON on a background thread, and read
 * by the tile handlers and the back-press dialog, which use fixed package names when the data is
 * missing. isFbAdLoaded, set in onAdLoaded, decides whether the main button shows the Facebook
 * interstitial or FullScreenAd.
 */
package com.alrevex.scanner.xrayscanner.prank;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.NativeExpressAdView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements InterstitialAdListener so the interstitial built in loadInterstitialAdFB reports back
 * to this activity; of its callbacks, only onAdLoaded does anything.
 */
public class Home extends Activity implements InterstitialAdListener{

	private NativeAd nativeAd;
	private LinearLayout adView;
	private LinearLayout nativeAdContainer;
	private AdChoicesView adChoicesView;
	private int posi;
	RelativeLayout adlay;
	Button moreapps,exit,cancel,select_flash;
	/**
	 * Delay in milliseconds that BackgroundSplashTask sleeps before calling showAd; that task runs
	 * only when there is no connection at launch.
	 */
	private static  final int SPLASH_SHOW_TIME=3000;
	/**
	 * Placement ID used for every Facebook interstitial this class creates, both at launch and
	 * when one is recreated after being shown.
	 */
	public static final String innerstialIDFB ="YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
	Button facebook;
	Intent i3,i4,i5,i6;

	private AlphaAnimation buttonClickeffect;
	RelativeLayout rel3,ban_lay;
	String jsonString;
	
	ImageView rate_app,app1,app2,app3,anim1,anim2,anim3,share_app,recomm_apps,App1,App2,App3,App4,App5,App6,App7,App8,App9;
	
	JSONArray jsonarray,jsonarray1;
	JSONObject jsonobject;
	/**
	 * allValues, appModel, top3, full_screen and ads are replaced with empty collections in each
	 * onCreate and filled later by DownloadJSON, so code reading them before the download finishes
	 * sees them empty.
	 */
	public static HashMap<String, Item> allValues;
	public static ArrayList<AppModelRetroFit> appModel;
	public static ArrayList<Item> top3;
	static ArrayList<Item> full_screen,item,ads;
	public static String full_pack,fullAd1;
	static ArrayList<HashMap<String, String>> arraylist;
	public static boolean checkMoreIntent=true; 
	private InterstitialAd interstitial;
	public static boolean checkError;
	/**
	 * Connectivity snapshot taken once in onCreate; the back-press dialog reads this value instead
	 * of checking again.
	 */
	public static Boolean isInternetPresent = false;

	public static boolean showadcheck=true;
	private com.facebook.ads.InterstitialAd interstitialAd_fb;
	AdView ban_adView;
	/**
	 * Creates a new Facebook interstitial with this activity as its listener and starts loading
	 * it; onAdLoaded later sets isFbAdLoaded so the main button knows the ad can be shown.
	 */
	private void loadInterstitialAdFB() {
		interstitialAd_fb = new com.facebook.ads.InterstitialAd(
				getApplicationContext(),
				innerstialIDFB);
		interstitialAd_fb.setAdListener(this);
		interstitialAd_fb.loadAd();
	}

	boolean isBtnClick = false;
	/**
	 * Set by onAdLoaded and cleared right after each show, so an interstitial that has already
	 * been shown is not shown again.
	 */
	boolean isFbAdLoaded = false;
	int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;
	@Override
	@TargetApi(Build.VERSION_CODES.M)
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
	/**
	 * Builds the screen and starts all background work; the shared collections must be reset
	 * before either AsyncTask starts, because both tasks lead to code that reads them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		// Failures while creating or loading the interstitial are ignored, so the rest of the
		// screen is still set up.
		try {

			loadInterstitialAdFB();
		} catch (Exception e){}

		showNativeAd();

		// Initializes the Google Mobile Ads SDK used by the AdMob native express fallback in
		// showAdMobNativeAd.
		MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

		// Replacing the static collections here keeps a relaunch of this activity from appending
		// to data left over from an earlier run.
		allValues=new HashMap<>();
		appModel=new ArrayList<>();
		top3=new ArrayList<>();
		full_screen=new ArrayList<>();
		ads=new ArrayList<>();
		// Online at launch, the catalogue is downloaded; offline, the splash delay runs and then
		// FullScreenAd opens. Exceptions thrown while starting either task are ignored.
		isInternetPresent = Utils.isConnectingToInternet(getApplicationContext());
		if (Utils.isConnectingToInternet(getApplicationContext())) {
			try {
				new DownloadJSON().execute();
			} catch (Exception e) {
			}
		}else{
			try {
				new BackgroundSplashTask().execute();
			} catch (Exception e) {
			}
		}

		select_flash=findViewById(R.id.btnflashid);
		rate_app=findViewById(R.id.rate_app_id);
		recomm_apps=findViewById(R.id.recomm_apps_id);
		
		// Fades from full opacity to 20%; it is started on the rate and recommended-apps buttons
		// as tap feedback.
		buttonClickeffect = new AlphaAnimation(1F, 0.2F);
		
		select_flash.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
				startActivity(mainIntent);
				isBtnClick = true;
				// MainActivity is started first, so the interstitial is shown on top of it. After
				// one show, a new instance is created and loaded, and later clicks use showAd().
				if (isFbAdLoaded) {
					interstitialAd_fb.show();
					isFbAdLoaded = false;
					interstitialAd_fb=new com.facebook.ads.InterstitialAd(
							getApplicationContext(),
							innerstialIDFB);
					interstitialAd_fb.loadAd();
				} else
					showAd();

			}
		});
		
		anim1=findViewById(R.id.app1);
		anim2=findViewById(R.id.app2);
		anim3=findViewById(R.id.app3);
		
		// Each of the three tiles opens the store page of the matching top3 entry when online.
		// When offline, or when top3 is too short, it opens a fixed package. Example: if top3
		// holds two items, tapping the third tile throws IndexOutOfBoundsException, and the catch
		// opens the flowerphotoframes page.
		anim1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if (Utils.isConnectingToInternet(getApplicationContext())) {
						move_to_int(top3.get(0).getPackageName());
					} else {
						move_to_int("com.example.callernameannouncer");
					}
				}catch (Exception e){
					move_to_int("com.example.callernameannouncer");
				}
			}
		});
		anim2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if (Utils.isConnectingToInternet(getApplicationContext())) {
						move_to_int(top3.get(1).getPackageName());
					} else {
						move_to_int("com.example.gpsroutefinder");
					}
				}catch (Exception e){
					move_to_int("com.example.gpsroutefinder");
				}
			}
		});
		anim3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if (Utils.isConnectingToInternet(getApplicationContext())) {
						move_to_int(top3.get(2).getPackageName());
					} else {
						move_to_int("com.example.flowerphotoframes");
					}
				}catch (Exception e){
					move_to_int("com.example.flowerphotoframes");
				}
			}
		});
		
		// A single animation instance is shared by all three tiles, so they animate together.
		Animation zoomin = AnimationUtils.loadAnimation(this,
				R.anim.zoomin);
		try {
			anim1.startAnimation(zoomin);
			anim2.startAnimation(zoomin);
			anim3.startAnimation(zoomin);
		} catch (Exception e) { }
		
		rate_app.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				// Builds a market URI for this app's own package; if startActivity fails, for
				// example because no app handles market links, the exception is ignored.
				Intent rate_me = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse(String.format(
								"market://details?id=%1$s",
								getPackageName())));
				try{
					startActivity(rate_me);
				}
				catch(Exception e){}
				
			}
		});
		
		recomm_apps.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				try{
					// Opens a Play Store publisher search; start failures are ignored in the same
					// way.
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(
							"market://search?q=pub:Example+Publisher")));
					startActivity(i);
				}
				catch(Exception e){}
				
			}
		});
	}
	/**
	 * Back never finishes the activity directly; it shows the more-apps dialog, whose exit button
	 * ends the process.
	 */
	@Override
	public void onBackPressed() {
		showAppsDialog();
	}

	/**
	 * Runs only when offline at launch: it sleeps SPLASH_SHOW_TIME on a worker thread, then opens
	 * FullScreenAd on the UI thread. If the sleep is interrupted, it still returns, and showAd
	 * still runs.
	 */
	private class BackgroundSplashTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				Thread.sleep(SPLASH_SHOW_TIME);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			showAd();
		}
	}

	/**
	 * Fallback used when the Facebook native ad reports an error: it requests an AdMob native
	 * express ad into adView_nat and makes the baner container visible only once that ad loads.
	 */
	private void showAdMobNativeAd() {
		// initialize the ad view
		final NativeExpressAdView adView = findViewById(R.id.adView_nat);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdClosed()
			{
				super.onAdClosed();
			}
			@Override
			public void onAdFailedToLoad(int i)
			{
				super.onAdFailedToLoad(i);
			}
			@Override
			public void onAdLoaded()
			{
				super.onAdLoaded();
				findViewById(R.id.baner).setVisibility(View.VISIBLE);
			}
			@Override
			public void onAdOpened()
			{
				super.onAdOpened();
			}
		});
		adView.loadAd(new AdRequest.Builder().build());
	}
	/**
	 * The button roles run opposite to their labels: the positive button, labelled No, only
	 * dismisses the dialog, and the negative button, labelled Yes, exits.
	 */
	public void showalertDialog(){
		AlertDialog.Builder alert=new AlertDialog.Builder(this);
		alert.setTitle("Exit");
		alert.setMessage("Are you sure you want to close App?")
		.setCancelable(false);
		alert.setPositiveButton("No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		alert.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				// The home intent is sent first so the launcher comes to the front, and then the
				// app's own process is killed.
				Intent startMain = new Intent(Intent.ACTION_MAIN);
				startMain.addCategory(Intent.CATEGORY_HOME);
				startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(startMain);
				try {
					android.os.Process.killProcess(
							android.os.Process.myPid()
							);
				} catch (Exception ex) {
				}
				finish();
			}
		});
		alert.show();
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {

	}

	@Override
	public void onInterstitialDismissed(Ad ad) {

	}

	@Override
	public void onError(Ad ad, AdError adError) {

	}

	/**
	 * The only callback here that acts: it marks the current interstitial as ready for the next
	 * tap on the main button.
	 */
	@Override
	public void onAdLoaded(Ad ad) {
		isFbAdLoaded = true;
	}

	@Override
	public void onAdClicked(Ad ad) {

	}

	@Override
	public void onLoggingImpression(Ad ad) {

	}

	/**
	 * Inflates the ad_unit layout into native_ad_container at once, then requests a Facebook
	 * native ad with all media cached. On load, inflateAd fills the layout; on error,
	 * showAdMobNativeAd takes over.
	 */
	private void showNativeAd() {
		nativeAdContainer = findViewById(R.id.native_ad_container);
		LayoutInflater inflater = LayoutInflater.from(this);
		adView = (LinearLayout) inflater.inflate(R.layout.ad_unit, nativeAdContainer, false);
		nativeAdContainer.addView(adView);


		nativeAd = new NativeAd(this, "YOUR_FB_NATIVE_PLACEMENT_ID");

		nativeAd.setAdListener(new com.facebook.ads.AdListener() {
			@Override
			public void onError(Ad ad, AdError adError) {
				// Ad error callback
				try {
					showAdMobNativeAd();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onAdLoaded(Ad ad) {
				// Ad loaded callback
				if (nativeAd == null || nativeAd != ad) {
					return;
				}
				// Inflate Native Ad into Container
				try {
					adlay= findViewById(R.id.nat);
					adlay.setVisibility(View.VISIBLE);
				}catch (Exception e){e.printStackTrace();}
				// Clears earlier view bindings before inflateAd registers adView again, so the ad
				// is never bound to two view sets.
				nativeAd.unregisterView();
				inflateAd(nativeAd, adView, Home.this);
				// Returns false, so each touch still goes on to the ad's own click handling after
				// this listener.
				nativeAd.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View view, final MotionEvent event) {
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
							switch (view.getId()) {
								case R.id.ad_unit:
									break;
							}
						}
						return false;
					}
				});
			}

			@Override
			public void onAdClicked(Ad ad) {
				// Ad clicked callback
			}

			@Override
			public void onLoggingImpression(Ad ad) {
				// Ad impression logged callback
			}
		});
		nativeAd.loadAd(NativeAd.MediaCacheFlag.ALL);

	}
	/**
	 * Copies the loaded ad's call to action, title, icon and media into adView, then registers the
	 * whole adView so clicks and impressions are tracked on it.
	 */
	public void inflateAd(NativeAd nativeAd, View adView,Context context) {
		LinearLayout ad_unit = adView.findViewById(R.id.ad_unit);
		ImageView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
		TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
		MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
		Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
		RelativeLayout layout = adView.findViewById(R.id.media);

		ad_unit.setVisibility(View.VISIBLE);



		nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
		nativeAdCallToAction.setVisibility(View.VISIBLE);
		nativeAdTitle.setText(nativeAd.getAdTitle());

		NativeAd.Image adIcon = nativeAd.getAdIcon();
		NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

		NativeAd.Image adCoverImage = nativeAd.getAdCoverImage();
		// The media height keeps the cover image's aspect ratio at the chosen width, capped at one
		// third of the screen height. Example: width 1080 with a 1200x627 cover gives
		// 1080/1200*627 = 564.3, cast to 564; a 1920 screen caps at 640, so the height is 564. A
		// zero cover width makes the quotient infinite, which casts to Integer.MAX_VALUE, so the
		// cap is used.
		int bannerWidth = adCoverImage.getWidth();
		int bannerHeight = adCoverImage.getHeight();

		DisplayMetrics metrics = context.getResources().getDisplayMetrics();

		// Before layout, adView reports width 0, so the full screen width is used instead.
		int width = adView.getWidth() > 0 ? adView.getWidth(): metrics.widthPixels;
		nativeAdMedia.setLayoutParams(new LinearLayout.LayoutParams(
				width,
				Math.min((int) ((double) width / bannerWidth * bannerHeight),
						metrics.heightPixels / 3)));

		nativeAdMedia.setNativeAd(nativeAd);

		// adChoicesView is kept in a field, so the AdChoices view is added at most once during the
		// activity's life.
		if (adChoicesView == null) {
			adChoicesView = new AdChoicesView(this, nativeAd);
			nativeAdMedia.addView(adChoicesView);
		}

		nativeAd.registerViewForInteraction(adView);
	}
	
	
	/**
	 * Opens FullScreenAd; any exception while starting it is ignored.
	 */
	public void showAd(){
			try{
				Intent i=new Intent(this,FullScreenAd.class);
				startActivity(i);
			
		}catch(Exception e){}

	}
	/**
	 * Maps element j of the items array to an Item. Every listed key must be present with a usable
	 * type, or JSONException is thrown; that exception leaves the DownloadJSON loop and stops
	 * parsing the remaining groups.
	 */
	public Item assignValues(int j,JSONArray jsonarray1) throws JSONException{

			JSONObject obj = jsonarray1.getJSONObject(j);
			Item model=new Item();
			model.setName(obj.getString("name"));
			model.setBanner(obj.getString("banner"));
			model.setCategory(obj.getString("category"));
			model.setApp(obj.getString("app"));
			model.setDesc(obj.getString("desc"));
			model.setDownloads(obj.getString("downloads"));
			model.setId(obj.getString("id"));
			model.setImage(obj.getString("image"));
			model.setIsWeb(obj.getBoolean("is_web"));
			model.setOrder(obj.getInt("order"));
			model.setPackageName(obj.getString("package_name"));
			model.setRating(obj.getString("rating"));
			model.setTrackingUrl(obj.getString("tracking_url"));
			model.setUrl(obj.getString("url"));

		return model;
	}
	/**
	 * Opens the Play Store details page for pack_name; start failures are ignored, so a tap does
	 * nothing when no app can handle the link.
	 */
	public void move_to_int(String pack_name){
		Intent i = new Intent(
				Intent.ACTION_VIEW,
				Uri.parse(String.format(
						"market://details?id=%1$s",
						pack_name)));
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try{
			startActivity(i);
		}
		catch(Exception e){}
		
	}
	/**
	 * Builds the back-press dialog with nine app tiles plus cancel and exit buttons. Back and
	 * outside touches cannot close it, so only those two buttons do.
	 */
	public void showAppsDialog(){
		
		final Dialog dialog=new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

	
		dialog.setContentView(R.layout.moreapps);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		
		App1=dialog.findViewById(R.id.app1);
		App2=dialog.findViewById(R.id.app2);
		App3=dialog.findViewById(R.id.app3);
		App4=dialog.findViewById(R.id.app4);
		App5=dialog.findViewById(R.id.app5);
		App6=dialog.findViewById(R.id.app6);
		App7=dialog.findViewById(R.id.app7);
		App8=dialog.findViewById(R.id.app8);
		App9=dialog.findViewById(R.id.app9);

		
		cancel=dialog.findViewById(R.id.cancel);
		exit=dialog.findViewById(R.id.exit);


		// Remote icons are loaded only when the launch-time snapshot was online and top3 has at
		// least nine entries; otherwise the tiles keep the images defined by the layout. The desc
		// field of each item serves as the icon URL.
		if (isInternetPresent && top3.size() >= 9) {
			Picasso.with(getApplicationContext()).load(top3.get(0).getDesc()).into(App1);
			Picasso.with(getApplicationContext()).load(top3.get(1).getDesc()).into(App2);
			Picasso.with(getApplicationContext()).load(top3.get(2).getDesc()).into(App3);
			Picasso.with(getApplicationContext()).load(top3.get(3).getDesc()).into(App4);
			Picasso.with(getApplicationContext()).load(top3.get(4).getDesc()).into(App5);
			Picasso.with(getApplicationContext()).load(top3.get(5).getDesc()).into(App6);
			Picasso.with(getApplicationContext()).load(top3.get(6).getDesc()).into(App7);
			Picasso.with(getApplicationContext()).load(top3.get(7).getDesc()).into(App8);
			Picasso.with(getApplicationContext()).load(top3.get(8).getDesc()).into(App9);
		}
		// One animation instance is shared, so all nine tiles animate together.
		Animation zoomin = AnimationUtils.loadAnimation(this,
				R.anim.zoomin);

		
		App1.setAnimation(zoomin);
		App2.setAnimation(zoomin);
		App3.setAnimation(zoomin);
		App4.setAnimation(zoomin);
		App5.setAnimation(zoomin);
		App6.setAnimation(zoomin);
		App7.setAnimation(zoomin);
		App8.setAnimation(zoomin);
		App9.setAnimation(zoomin);
		
		
		// Does the same as the exit path of showalertDialog: it sends the home intent and then
		// kills the app's own process.
		exit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent startMain = new Intent(Intent.ACTION_MAIN);
				startMain.addCategory(Intent.CATEGORY_HOME);
				startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(startMain);
				try {
					android.os.Process.killProcess(
							android.os.Process.myPid()
							);
				} catch (Exception ex) {
				}
				finish();
				
			}
		});


		cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				
			}
		});
		
		App1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Uses the connection snapshot from onCreate, not a fresh check, and the fixed
				// package while the slots show the fixed icons.
				if(Home.isInternetPresent && top3.size() >= 9) {
					move_to_int(top3.get(0).getPackageName());
				}else
					move_to_int("com.example.callernameannouncer");
				
			}
		});
		// App2 through App9 follow the same rule as App1: each uses the top3 entry at its own
		// number minus one, or its own fixed package as a fallback.
		App2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(Home.isInternetPresent && top3.size() >= 9) {
					move_to_int(top3.get(1).getPackageName());
				}else
					move_to_int("com.example.gpsroutefinder");
			}
		});
		App3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(Home.isInternetPresent && top3.size() >= 9) {
					move_to_int(top3.get(2).getPackageName());
				}else
					move_to_int("com.example.flowerphotoframes");
			}
		});
		App4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(Home.isInternetPresent && top3.size() >= 9) {
					move_to_int(top3.get(3).getPackageName());
				}else
					move_to_int("com.example.fingerprintbloodpressureprank");
			}
		});
		App5.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(Home.isInternetPresent && top3.size() >= 9) {
					move_to_int(top3.get(4).getPackageName());
				}else
					move_to_int("com.example.callerlocation");
			}
		});
		App6.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(Home.isInternetPresent && top3.size() >= 9) {
					move_to_int(top3.get(5).getPackageName());
				}else
					move_to_int("com.example.fakemoneyscannerprank");
			}
		});
		App7.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(Home.isInternetPresent && top3.size() >= 9) {
					move_to_int(top3.get(6).getPackageName());
				}else
					move_to_int("com.example.flashlight");
			}
		});
		App8.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(Home.isInternetPresent && top3.size() >= 9) {
					move_to_int(top3.get(7).getPackageName());
				}else
					move_to_int("com.example.fingerbodytemperatureprank");
			}
		});
		App9.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(Home.isInternetPresent && top3.size() >= 9) {
					move_to_int(top3.get(8).getPackageName());
				}else
					move_to_int("com.example.mobile.caller.number.locator");

			}
		});
		dialog.show();
		
		
	}
	
	/**
	 * Downloads the catalogue JSON on a worker thread and sorts its groups into the static
	 * collections by group name; onPostExecute then fills the three home tiles and picks the
	 * full-screen ad.
	 */
	private class DownloadJSON extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				// A failed fetch returns early and leaves the collections empty. onPostExecute
				// still runs: its top3 lookups throw into the empty catch, and the full-screen
				// loop finds nothing, so fullAd1 and full_pack keep their previous values.
				try {
						jsonString = JSONfunctions.getJSONfromURL("http://cdn.example/moreapps/all.json");

				} catch (Exception e) {
					return null;
				}
				// Expected shape: an array of groups, each with a name and an items array. Groups
				// named TOP3, FULL SCREEN ADS and FULL go to top3, full_screen and ads; every
				// other group becomes an AppModelRetroFit in appModel.
				jsonarray = new JSONArray(jsonString);
					for (int i = 0; i <jsonarray.length(); i++) {
						AppModelRetroFit model = new AppModelRetroFit();
						// A fresh list is made for each group, so each AppModelRetroFit holds only
						// its own items.
						item=new ArrayList<>();
						jsonobject=jsonarray.getJSONObject(i);
						jsonarray1=jsonobject.getJSONArray("items");

						model.setName(jsonobject.getString("name"));

						if(jsonobject.getString("name").equals("TOP3")){
							for (int j = 0; j <jsonarray1.length(); j++) {
								Item model1=assignValues(j,jsonarray1);
									top3.add(model1);


							}
							// top3 is replaced by the list that Utils.sort returns, so the tiles
							// and the dialog read that list.
							top3 = new Utils().sort(top3);
						}
						else if(jsonobject.getString("name").equals("FULL SCREEN ADS")){
							for (int j = 0; j <jsonarray1.length(); j++) {
								Item model1= assignValues(j,jsonarray1);
								full_screen.add(model1);

							}
						} 
						else if(jsonobject.getString("name").equals("FULL")){
							for (int j = 0; j <jsonarray1.length(); j++) {
								Item model1= assignValues(j,jsonarray1);
								ads.add(model1);
								
							}
						} 

						else{
							for (int j = 0; j <jsonarray1.length(); j++) {
								Item model1=assignValues(j,jsonarray1);
								item.add(model1);
								// allValues is keyed by group name, so each put overwrites the one
								// before it. Example: a group with items A, B and C leaves only C
								// under that group's name.
								allValues.put(jsonobject.getString("name"),model1);
							}
							model.setItems(item);
							appModel.add(model);
						}
					}


			} catch (JSONException e) {
				// A malformed response stops parsing at the element that fails; groups parsed
				// before it stay in the collections.
				Log.e("Error", e.getMessage());
				e.printStackTrace();
			}
			return null;
		}


		@Override
		protected void onPostExecute(Void args) {
			try {
				// Connectivity is checked again here. Any failure, such as top3 having fewer than
				// three items, falls into the empty catch, and the tiles keep their layout images.
				if (Utils.isConnectingToInternet(getApplicationContext())) {
					Picasso.with(getApplicationContext()).load(top3.get(0).getDesc()).into(anim1);
					Picasso.with(getApplicationContext()).load(top3.get(1).getDesc()).into(anim2);
					Picasso.with(getApplicationContext()).load(top3.get(2).getDesc()).into(anim3);
				}
			} catch (Exception e) {
			}
				new Utils().sort(full_screen);

				// pick the first full-screen ad whose app is not installed yet
				for (int i = 0; i < full_screen.size(); i++) {
					// Example: if the first two entries' packages are installed and the third is
					// not, fullAd1 gets the third entry's category and full_pack its package. If
					// every package is installed, both keep their previous values.
					if(Utils.isPackageInstalled(full_screen.get(i).getPackageName(),getApplicationContext())){
					}else {
						fullAd1 = full_screen.get(i).getCategory();
						full_pack = full_screen.get(i).getPackageName();
						break;
					}
					
				}


		}
	}

}
