package com.pritedex.game.clashmyface;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * When the main screen's interstitial closes, the activity it was shown before (nextIntent) opens
 * and the next interstitial is loaded.
 */
class MainInterstitialAdListener extends AdListener {

	private final ActivityMain activity;

	MainInterstitialAdListener(ActivityMain activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		activity.startActivity(activity.nextIntent);
		activity.interstitialAd.loadAd(new AdRequest.Builder().build());
	}
}
