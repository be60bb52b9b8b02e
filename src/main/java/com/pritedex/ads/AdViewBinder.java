/*
 * Binds one row of the ads grid for a SimpleAdapter. The adapter calls setViewValue once per bound
 * view with that row's value, and the view's id picks the branch. Text and arrow styling is read
 * from fields of the owning ActivityAds, so those fields must be set before the grid binds rows.
 */
package com.pritedex.ads;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

/**
 * Binds one grid row: icon, free badge, text and arrow, styled from the activity's fields.
 */
class AdViewBinder implements SimpleAdapter.ViewBinder {

    final ActivityAds activity;

    AdViewBinder(ActivityAds activity) {
        this.activity = activity;
    }

    @Override
    public boolean setViewValue(View view, Object data, String textRepresentation) {
        // Each branch casts data to the type the adapter's map holds for that id: an Integer
        // drawable for the icon, a Boolean free flag for the badge, a String for the text.
        if (view.getId() == R.id.ads_item_icon) {
            ((ImageView) view).setImageResource((Integer) data);
        } else if (view.getId() == R.id.ads_item_btn_free) {
            // the badge shows only on free apps
            view.setVisibility((Boolean) data ? View.VISIBLE : View.GONE);
        } else if (view.getId() == R.id.ads_item_text) {
            TextView text = (TextView) view;
            text.setText((String) data);
            text.setTypeface(activity.typeface);
            text.setTextColor(activity.getResources().getColor(activity.textColor));
            // The text size is 4.5% of minSize, so a minSize of 720 px gives 32.4 px.
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.minSize * 0.045F);
            text.setPadding(activity.padding, activity.padding, activity.padding, activity.padding);
        } else if (view.getId() == R.id.ads_item_arrow) {
            // the arrow has no data
            ImageView arrow = (ImageView) view;
            arrow.setImageResource(activity.arrowRes);
            ViewGroup.LayoutParams params = arrow.getLayoutParams();
            params.width = activity.arrowSize;
            params.height = activity.arrowSize;
            // Setting the params back makes the new width and height take effect.
            arrow.setLayoutParams(params);
        } else {
            // False lets SimpleAdapter bind any other view in its own way.
            return false;
        }
        return true;
    }
}
