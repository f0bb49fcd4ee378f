/*
 * Stand-in for Facebook Audience Network, which cannot be had here (see README): only the members
 * this app calls. No ad network answers, so every load reports no fill to its listener.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/** The AdChoices badge of a native ad: an empty view. */
public class AdChoicesView extends LinearLayout {

    public AdChoicesView(Context context, NativeAd nativeAd) {
        super(context);
    }
}
