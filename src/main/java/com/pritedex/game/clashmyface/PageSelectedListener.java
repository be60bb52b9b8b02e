package com.pritedex.game.clashmyface;

import android.support.v4.view.ViewPager;

/**
 * Keeps the editor's packIndex on the sticker page shown, so a click adds a sticker of that
 * category.
 */
class PageSelectedListener extends ViewPager.SimpleOnPageChangeListener {

    final ActivityEditFace activity;

    PageSelectedListener(ActivityEditFace activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.packIndex = position;
    }
}
