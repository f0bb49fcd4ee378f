package com.alrevex.scanner.xrayscanner.prank;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * The publisher's own full-screen ad: Home.fullAd1's image, or the placeholder when the feed gave
 * none. A tap opens the store page of Home.full_pack; the close control finishes it.
 */
public class FullScreenAd extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.full_screen_ad);

		ImageView image = findViewById(R.id.full_ad_image);
		if (Home.fullAd1 != null) {
			Picasso.with(getApplicationContext()).load(Home.fullAd1).placeholder(R.drawable.full_ad).into(image);
		}
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Home.full_pack != null) {
					try {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Home.full_pack)));
					} catch (Exception e) {
					}
				}
			}
		});
		findViewById(R.id.close_ad).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
