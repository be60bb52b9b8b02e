/*
 * Grid click handler for ActivityAds. On each tap it logs a MY_ADS analytics event whose action
 * names the calling package and whose label names the target app id, then opens that app's store
 * page. It reads the activity's ads, fromPackage and isAmazon fields directly, so position must
 * index ads in the same order the adapter data was built.
 */
package com.pritedex.ads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.gms.analytics.HitBuilders;

class AdItemClickListener implements AdapterView.OnItemClickListener {

    final ActivityAds activity;

    AdItemClickListener(ActivityAds activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        // Each tap is logged with value 1 before any store link is tried.
        activity.getTracker().send(
            new HitBuilders.EventBuilder()
                    .setCategory("MY_ADS")
                    .setAction("FROM_" + activity.fromPackage)
                    .setLabel("TO_" + ((AdItem) activity.ads.get(position)).getAppId())
                    .setValue(1).build());

        // Tries the store app link first; on ActivityNotFoundException it retries the same app id
        // with the web store prefix.
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(StoreLinks.getStorePrefix(activity.isAmazon) + ((AdItem) activity.ads.get(
                    position)).getAppId()));
            activity.startActivity(i);
        } catch (ActivityNotFoundException e) {
            // no store app to handle the link
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(StoreLinks.getWebStorePrefix(activity.isAmazon) +
                    ((AdItem) activity.ads.get(position)).getAppId()));
            activity.startActivity(i);
        }
    }
}
