package com.pritedex.game.clashmyface;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Loads the editor's next interstitial as soon as the shown one closes.
 */
class InterstitialAdListener extends AdListener {

    final ActivityEditFace activity;

    InterstitialAdListener(ActivityEditFace activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
