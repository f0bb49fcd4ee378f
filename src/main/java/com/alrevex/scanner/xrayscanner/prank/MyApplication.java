/*
 * Holds a single AdMob interstitial for the app process. createWallAd must run first to build
 * mInterstitialAd. After that, requestNewInterstitial loads it, isAdLoaded checks it and
 * displayLoadedAd shows it. Before createWallAd runs, each of those three methods dereferences a
 * null field.
 */
package com.alrevex.scanner.xrayscanner.prank;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MyApplication extends Application {

    public InterstitialAd mInterstitialAd;

    public void onCreate() {

        try {
            // Loads the AsyncTask class before super.onCreate, and ignores any Throwable this
            // raises.
            Class.forName("android.os.AsyncTask");
        } catch (Throwable ignore) {
        }
        super.onCreate();
    }

    public void createWallAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
    }

    public void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);
    }

    public boolean isAdLoaded() {
        return mInterstitialAd.isLoaded();
    }

    public void displayLoadedAd() {
        mInterstitialAd.show();
    }
}
