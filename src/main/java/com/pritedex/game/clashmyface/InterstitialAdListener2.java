package com.pritedex.game.clashmyface;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * When the main screen's interstitial closes, the activity it was shown before (nextIntent) opens
 * and the next interstitial is loaded.
 */
class InterstitialAdListener2 extends AdListener {

	private final ActivityMain activity;

	InterstitialAdListener2(ActivityMain activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		activity.startActivity(activity.nextIntent);
		activity.interstitialAd.loadAd(new AdRequest.Builder().build());
	}
}
