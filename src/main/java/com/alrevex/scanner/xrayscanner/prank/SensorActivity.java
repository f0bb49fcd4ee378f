/*
 * Shows the scan screen. onCreate shows an "Analyzing..." dialog for 2 seconds, then reveals an
 * image chosen by MainActivity's "request" extra, which moves up and down in an endless linear
 * animation inside a scroll view that ignores touches. Leaving by the back icon or the back key
 * first shows an interstitial: the FB one when isFbAdLoaded is set, otherwise AdMob's if it has
 * loaded. The share icon saves the same drawable to MediaStore and offers it through a share
 * chooser.
 */
package com.alrevex.scanner.xrayscanner.prank;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SensorActivity extends Activity implements InterstitialAdListener{
public static final String innerstialIDFB="YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    Animation _translateAnimation;
    ImageView img_back,img_share;
    private InterstitialAd interstitial;
    private com.facebook.ads.InterstitialAd interstitialAd_fb;
    ImageView imageView;
    /**
     * request holds the code read from the "request" extra. image1 holds the drawable resource
     * chosen from it, which showScreenShotPopup reuses for sharing.
     */
    int request,image1;
    ProgressDialog dialog;
    /**
     * Set only in the FB onAdLoaded callback and never cleared. It decides which network's
     * interstitial the back icon and onBackPressed show.
     */
    boolean isFbAdLoaded=false;
    private void loadInterstitialAdFB()
    {
        interstitialAd_fb = new com.facebook.ads.InterstitialAd(getApplicationContext(), innerstialIDFB);
        interstitialAd_fb.setAdListener(this);
        interstitialAd_fb.loadAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sensor_activity);

        img_back= findViewById(R.id.image_back);
        img_share= findViewById(R.id.image_share);
        imageView = findViewById(R.id.imageView);
        // The image stays hidden until the delayed runnable below fires, so it appears only once
        // the dialog closes.
        imageView.setVisibility(View.INVISIBLE);
        loadInterstitialAdFB();
        try {
            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            AdRequest adRequest1 = new AdRequest.Builder().build();
            interstitial.loadAd(adRequest1);
        } catch (Exception e) {
        }

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            public void onAdClosed() {
                AdRequest adRequest1 = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest1);
            }
        });

        // A Handler bound to the main thread runs the runnable after 2000 ms. It dismisses the
        // dialog and then makes imageView visible.
        dialog=new ProgressDialog(SensorActivity.this);
        dialog.setTitle("Analyzing...");
        dialog.show();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable()
        {
            public void run(){
                dialog.dismiss();
                imageView.setVisibility(View.VISIBLE);
            }
        }, 2000);




        // The back icon starts a new MainActivity, shows an interstitial, then calls finish() to
        // remove this screen from the stack.
        img_back.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(mainIntent);

                // Once isFbAdLoaded is true it stays true, so after the first FB load every later
                // exit takes the FB branch, including for the replacement instance created below.
                if(isFbAdLoaded)
                {
                    interstitialAd_fb.show();
                    interstitialAd_fb = new com.facebook.ads.InterstitialAd(getApplicationContext(), innerstialIDFB);
                    interstitialAd_fb.loadAd();
                }
                else
                {
                    displayInterstitial();
                }
                finish();
            }
        });
        img_share.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {
                    showScreenShotPopup();
                } catch (Exception e) {}
            }
        });

        final ScrollView scrollView = findViewById(R.id.scrollView);


        // getInt returns 0 when the bundle has no "request" key. A value of 0 matches none of the
        // branches for 1 to 5 and falls to the final else, which shows the right foot.
        request=getIntent().getExtras().getInt("request");

        // Each branch builds the same 4000 ms linear move from y=0 to a negative offset that
        // reverses forever. Only the offset differs: -600 for the hands and chest, -650 for the
        // skull and -750 for the feet. These float arguments are absolute pixels, so the distance
        // on screen varies with display density.
        if(request==1){
            _translateAnimation = new TranslateAnimation(0.0f,0.0f,0.0f,-600.0f);
            _translateAnimation.setDuration(4000);
            _translateAnimation.setRepeatCount(Animation.INFINITE);
            _translateAnimation.setRepeatMode(Animation.REVERSE);
            _translateAnimation.setInterpolator(new LinearInterpolator());
            imageView.setImageResource(R.drawable.handl);
            image1=R.drawable.handl;

        }
        else if(request==2){
            _translateAnimation = new TranslateAnimation(0.0f,0.0f,0.0f,-600.0f);
            _translateAnimation.setDuration(4000);
            _translateAnimation.setRepeatCount(Animation.INFINITE);
            _translateAnimation.setRepeatMode(Animation.REVERSE);
            _translateAnimation.setInterpolator(new LinearInterpolator());
            imageView.setImageResource(R.drawable.handr);
            image1=R.drawable.handr;
        }
        else if(request==3){
            _translateAnimation = new TranslateAnimation(0.0f,0.0f,0.0f,-600.0f);
            _translateAnimation.setDuration(4000);
            _translateAnimation.setRepeatCount(Animation.INFINITE);
            _translateAnimation.setRepeatMode(Animation.REVERSE);
            _translateAnimation.setInterpolator(new LinearInterpolator());
            imageView.setImageResource(R.drawable.chest);
            image1=R.drawable.chest;
        }
        else if(request==4){
            _translateAnimation = new TranslateAnimation(0.0f,0.0f,0.0f,-650.0f);
            _translateAnimation.setDuration(4000);
            _translateAnimation.setRepeatCount(Animation.INFINITE);
            _translateAnimation.setRepeatMode(Animation.REVERSE);
            _translateAnimation.setInterpolator(new LinearInterpolator());
            imageView.setImageResource(R.drawable.skull);
            image1=R.drawable.skull;
        }
        else if(request==5){
            _translateAnimation = new TranslateAnimation(0.0f,0.0f,0.0f,-750.0f);
            _translateAnimation.setDuration(4000);
            _translateAnimation.setRepeatCount(Animation.INFINITE);
            _translateAnimation.setRepeatMode(Animation.REVERSE);
            _translateAnimation.setInterpolator(new LinearInterpolator());
            imageView.setImageResource(R.drawable.footl);
            image1=R.drawable.footl;
        }
        else{
            _translateAnimation = new TranslateAnimation(0.0f,0.0f,0.0f,-750.0f);
            _translateAnimation.setDuration(4000);
            _translateAnimation.setRepeatCount(Animation.INFINITE);
            _translateAnimation.setRepeatMode(Animation.REVERSE);
            _translateAnimation.setInterpolator(new LinearInterpolator());
            imageView.setImageResource(R.drawable.footr);
            image1=R.drawable.footr;
        }


        imageView.startAnimation(_translateAnimation);
        // consume every touch so the user cannot scroll the image
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

    }

    /**
     * Shows an interstitial, then super.onBackPressed finishes this activity. Unlike the back
     * icon, this path does not start a new MainActivity.
     */
    @Override
    public void onBackPressed() {
        if(isFbAdLoaded)
        {
            interstitialAd_fb.show();
            interstitialAd_fb = new com.facebook.ads.InterstitialAd(getApplicationContext(), innerstialIDFB);
            interstitialAd_fb.loadAd();
        }
        else
        {
            displayInterstitial();
        }
        super.onBackPressed();
    }

    /**
     * AdMob fallback, which does nothing when no AdMob ad has loaded yet.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    /**
     * FB load errors are ignored, so isFbAdLoaded stays false and exits keep using the AdMob path.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        isFbAdLoaded=true;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
    /**
     * Decodes the image1 drawable into a Bitmap and inserts it into MediaStore, which returns a
     * content URI string. It then shares that URI as a PNG stream, with a subject and a text link
     * to this app's store page built from getPackageName. insertImage can return null, and
     * Uri.parse then throws. That exception, like any other here, is swallowed, so the tap has no
     * visible effect.
     */
    public void showScreenShotPopup() {
        try {
            Uri bmpUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), BitmapFactory.decodeResource(getResources(), image1), null, null));
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/png");
            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Xray Scanner Prank");
            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Download Xray Scanner Prank App from Google Play: https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(shareIntent, "Share"));
        } catch (Exception e) {
        }
    }
}
