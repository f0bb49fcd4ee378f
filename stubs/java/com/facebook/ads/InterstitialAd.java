/*
 * Stand-in for Facebook Audience Network, which cannot be had here (see README): only the members
 * this app calls. No ad network answers, so every load reports no fill to its listener.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdError.reportNoFill(this, listener);
    }

    /** Nothing has loaded, so nothing is shown. */
    public boolean show() {
        return false;
    }
}
