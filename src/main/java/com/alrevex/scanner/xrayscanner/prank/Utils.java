/*
 * Static helpers that check the network and whether a package is installed, plus an instance
 * method that orders feed items by their order field.
 */
package com.alrevex.scanner.xrayscanner.prank;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class Utils {

	/** True when the active network is connected. */
	public static boolean isConnectingToInternet(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when no network is active, and the null check turns
		// that case into false.
		return info != null && info.isConnected();
	}

	public static boolean isPackageInstalled(String packageName, Context context) {
		try {
			// Flags 0 asks for no extra details, since only whether the lookup succeeds matters.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** Sorts the items in place by "order", ascending, and returns the same list. */
	public ArrayList<Item> sort(ArrayList<Item> items) {
		Collections.sort(items, new Comparator<Item>() {
			@Override
			public int compare(Item a, Item b) {
				// Integer.compare has no overflow risk with extreme values. Collections.sort is
				// stable, so items with equal order keep their feed order.
				return Integer.compare(a.getOrder(), b.getOrder());
			}
		});
		return items;
	}
}
