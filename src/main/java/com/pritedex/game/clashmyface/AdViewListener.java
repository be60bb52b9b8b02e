package com.pritedex.game.clashmyface;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the main screen's banner once it has loaded.
 */
class AdViewListener extends AdListener {

	private final ActivityMain activity;

	AdViewListener(ActivityMain activity) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded() {
		activity.adView.setVisibility(View.VISIBLE);
	}
}
