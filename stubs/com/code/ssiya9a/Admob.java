/*
 * Stand-in for the ad network, not the real one: the app's Application, which puts one plain
 * placeholder banner into a screen's ad layout and only logs where an interstitial would show.
 */
package com.code.ssiya9a;

import android.app.Application;
import android.graphics.Color;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Admob extends Application {

	public void loadAd(LinearLayout layAd) {
		TextView banner = new TextView(layAd.getContext());
		banner.setText("إعلان");
		banner.setBackgroundColor(Color.YELLOW);
		banner.setTextColor(Color.BLACK);
		layAd.removeAllViews();
		layAd.addView(banner);
	}

	public void displayInterstitial() {
		Log.i("Admob", "an interstitial would show here");
	}
}
