package com.pritedex.game.clashmyface;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * One page per sticker category, in the order of FaceStickerCatalog.categories, titled by the
 * category's name.
 */
class FacePagerAdapter extends FragmentPagerAdapter {

    FacePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The index goes in the arguments, so a page recreated by the system keeps its category.
        Fragment page = new StickerPageFragment();
        Bundle args = new Bundle();
        args.putInt("index", position);
        page.setArguments(args);
        return page;
    }

    @Override
    public int getCount() {
        return FaceStickerCatalog.categories.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ApplicationStart.appContext.getString(FaceStickerCatalog.categories[position].nameResId);
    }
}
