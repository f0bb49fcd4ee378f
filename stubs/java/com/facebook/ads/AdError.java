/*
 * Stand-in for Facebook Audience Network, which cannot be had here (see README): only the members
 * this app calls. No ad network answers, so every load reports no fill to its listener.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class AdError {

    public static final AdError NO_FILL = new AdError();

    /** Reports no fill for the ad to its listener, if it has one, on the main thread. */
    static void reportNoFill(final Ad ad, final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(ad, NO_FILL);
                }
            }
        });
    }
}
