package com.pritedex.game.clashmyface;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the editor's banner once it has loaded; until then it stays invisible.
 */
class BannerAdListener extends AdListener {

    final ActivityEditFace activity;

    BannerAdListener(ActivityEditFace activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.adView.setVisibility(View.VISIBLE);
    }
}
