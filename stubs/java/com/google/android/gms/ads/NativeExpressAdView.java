/*
 * Stand-in for Google Mobile Ads (AdMob), which cannot be had here (see README): only the members
 * this app calls. No ad network answers, so every load reports no fill to its listener.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

/** A native express ad: an empty view that loads as the banner does. */
public class NativeExpressAdView extends AdView {

    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
