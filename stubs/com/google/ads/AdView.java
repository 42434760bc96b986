// Stand-in for the AdMob SDK's banner view, written from this app's calls: an empty view that
// loads and shows no ad.
package com.google.ads;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Requests nothing here, unlike the SDK, which fetches an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
