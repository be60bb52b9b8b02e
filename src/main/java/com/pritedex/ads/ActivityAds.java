/*
 * Full-screen activity that shows a grid of cross-promotion ads. onCreate reads the calling
 * package, the isAmazon flag and the theme flag from the launching intent, then picks the theme
 * drawables and text color. It sizes text, padding and columns from the screen's shorter and
 * longer sides, and asks AdSelector for the ad list and a title. Each AdItem is flattened into a
 * key map for a SimpleAdapter bound through AdViewBinder. Taps go to AdItemClickListener, which
 * reads fromPackage, isAmazon and ads straight from this activity and calls getTracker, so those
 * fields must be set before the grid is shown.
 */
package com.pritedex.ads;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Logger;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ActivityAds extends FragmentActivity {

    private int backgroundRes;

    private SimpleAdapter adapter;

    private GridView adsGrid;
    String fromPackage;
    boolean isAmazon;
    /**
     * Raw list of AdItem objects, cast on every read; index i is grid position i, which
     * AdItemClickListener relies on.
     */
    ArrayList ads;
    private String title;
    Typeface typeface;
    int padding;
    /**
     * Holds a color resource id rather than a color value; it is resolved through getColor when
     * the title is styled.
     */
    int textColor;
    /**
     * Shorter screen side in pixels, the base for padding, title size and arrow size so they match
     * in either orientation.
     */
    int minSize;
    private int maxSize;
    int arrowSize;
    int arrowRes;
    private boolean lightTheme;
    private Tracker tracker;

    /**
     * Lazily builds one tracker from R.xml.global_tracker on the first call and returns that same
     * instance afterwards; synchronized so two first calls cannot each create one. Verbose logging
     * and advertising id collection are set only at creation.
     */
    public synchronized Tracker getTracker() {
        if (tracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            analytics.getLogger().setLogLevel(Logger.LogLevel.VERBOSE);
            tracker = analytics.newTracker(R.xml.global_tracker);
            tracker.enableAdvertisingIdCollection(true);
        }
        return tracker;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_ads);

        // Missing extra yields null here, which then reaches AdSelector and becomes "FROM_null" in
        // the click event action.
        fromPackage = getIntent().getStringExtra("from_package");
        isAmazon = getIntent().getBooleanExtra("is_amazon", false);
        lightTheme = getIntent().getBooleanExtra("is_light_theme", false);

        if (lightTheme) {
            backgroundRes = R.drawable.ad_light_bg;
            arrowRes = R.drawable.ad_light_arrow;
            textColor = R.color.gray;
        } else {
            backgroundRes = R.drawable.ad_dark_bg;
            arrowRes = R.drawable.ad_dark_arrow;
            textColor = android.R.color.white;
        }

        typeface = Typeface.createFromAsset(getAssets(), "Roboto-Regular-lib.ttf");
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        minSize = Math.min(width, height);
        maxSize = Math.max(width, height);
        findViewById(R.id.ads_layout).setBackgroundResource(backgroundRes);
        adsGrid = (GridView) findViewById(R.id.ads_grid);
        TextView titleTextView = (TextView) findViewById(R.id.ads_title);
        // Example on a 1080x1920 screen: minSize 1080 gives padding 32 (32.4 truncated), title
        // text 86.4 px and arrowSize 216.
        padding = (int) (minSize * 0.03);

        // ads list and title for the current locale
        AdSelector selector = new AdSelector(fromPackage, getResources()
                .getConfiguration().locale, isAmazon);
        if (ads == null) {
            ads = selector.pickAds();
        }
        if (title == null) {
            title = selector.getRandomTitle();
        }

        titleTextView.setTypeface(typeface);
        titleTextView.setTextColor(getResources().getColor(textColor));
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, minSize * 0.08F);
        titleTextView.setPadding(padding, padding, padding, padding);
        titleTextView.setText(title);
        arrowSize = (int) (minSize * 0.2);

        // Portrait uses one column as wide as the short side; landscape splits the long side, e.g.
        // 1920 gives two 960 px columns. NO_STRETCH below keeps these widths exact.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            adsGrid.setNumColumns(1);
            adsGrid.setColumnWidth(minSize);
        } else {
            adsGrid.setNumColumns(2);
            adsGrid.setColumnWidth(maxSize / 2);
        }

        adsGrid.setStretchMode(GridView.NO_STRETCH);
        // One map per ad, in list order, so adapter position matches the index into ads.
        final ArrayList<Map<String, Object>> data = new ArrayList<>();
        for (int i = 0; i < ads.size(); i++) {
            AdItem item = (AdItem) ads.get(i);
            Map<String, Object> m = new HashMap<>();
            m.put("ATTRIBUTE_ICON", item.getIconRes());
            m.put("ATTRIBUTE_FREE", item.isFree());
            m.put("ATTRIBUTE_TEXT", item.getDescription());
            data.add(m);
        }

        // from and to are parallel arrays: the key at index i is bound to the view id at the same
        // index. ATTRIBUTE_ARROW is never put into any item map.
        String[] from = {"ATTRIBUTE_ICON", "ATTRIBUTE_FREE", "ATTRIBUTE_TEXT",
                "ATTRIBUTE_ARROW"};
        int[] to = {R.id.ads_item_icon, R.id.ads_item_btn_free,
                R.id.ads_item_text, R.id.ads_item_arrow};

        adapter = new SimpleAdapter(this, data, R.layout.grid_item_ads, from, to);
        // The binder is created after all sizing and color fields above are set and receives this
        // activity.
        adapter.setViewBinder(new AdViewBinder(this));
        adsGrid.setAdapter(adapter);
        // The listener looks ads up by the clicked position, so it depends on data having been
        // built in ads order.
        adsGrid.setOnItemClickListener(new AdItemClickListener(this));
    }
}
