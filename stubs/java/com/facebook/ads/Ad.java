/*
 * Stand-in for Facebook Audience Network, which cannot be had here (see README): only the members
 * this app calls. No ad network answers, so every load reports no fill to its listener.
 */
package com.facebook.ads;

/** Any FB ad: the listeners are handed the ad that reports. */
public interface Ad {
}
