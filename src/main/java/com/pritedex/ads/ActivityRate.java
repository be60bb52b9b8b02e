/*
 * Rate prompt that may appear in place of the ad grid. onCreate reads the store, theme and styling
 * extras, then checks START_COUNTER and WAS_RATED in the default shared preferences. If the app
 * was rated or the counter is not a multiple of three, it forwards the same three extras to
 * ActivityAds and finishes. Otherwise it sizes an optional image, the text and three buttons from
 * the shorter screen side, routes button clicks to this activity through styleButton, and logs
 * SHOW_FORM. onClick logs the chosen button, may set WAS_RATED and open the store page, and always
 * finishes.
 */
package com.pritedex.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Logger;
import com.google.android.gms.analytics.Tracker;

public class ActivityRate extends FragmentActivity implements View.OnClickListener {

    private String fromPackage;

    private boolean isAmazon;
    private Typeface typeface;
    private int buttonWidth;
    private int buttonHeight;
    private float textSize;
    private Tracker tracker;

    /**
     * Makes this activity the click handler and applies font, pixel text size and size fields. The
     * int passed in is an already resolved color value, not a resource id. The layout params cast
     * needs each button to sit in a LinearLayout, and buttonWidth, buttonHeight and textSize must
     * be set before the first call.
     */
    private void styleButton(Button button, int colorRes) {
        button.setOnClickListener(this);
        button.setTypeface(typeface);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        button.setTextColor(colorRes);
        button.setTransformationMethod(null); // keep the text case as is
        LinearLayout.LayoutParams buttonParams = (LinearLayout.LayoutParams) button
                .getLayoutParams();
        buttonParams.width = buttonWidth;
        buttonParams.height = buttonHeight;
        button.setLayoutParams(buttonParams);
    }

    /**
     * Once WAS_RATED is true, every later onCreate forwards straight to ActivityAds. commit writes
     * synchronously, so the flag is stored before finish runs.
     */
    private void markRated() {
        Context context = getApplicationContext();
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("WAS_RATED", true);
        editor.commit();
    }

    /**
     * Same lazy single tracker as in ActivityAds: created from R.xml.global_tracker on first call,
     * reused afterwards.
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

    /**
     * Any view other than btn_rate or btn_dont_ask, including btn_remind_me, counts as
     * remind-later and leaves WAS_RATED unset, so the form can return on a later multiple-of-three
     * count. Every branch ends in finish.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_rate) {
            getTracker().send(
                new HitBuilders.EventBuilder().setCategory("RATE")
                        .setAction("BUTTON_RATE").build());
            // open market
            markRated();
            try {
                Intent i = new Intent(Intent.ACTION_VIEW);
                // Links to this app's own package name, not to fromPackage.
                i.setData(Uri.parse(StoreLinks.getStorePrefix(isAmazon) + getPackageName()));
                startActivity(i);
            } catch (ActivityNotFoundException e) {
                // no store app to handle the link
                Intent i = new Intent(Intent.ACTION_VIEW);
                // Same package on the web store prefix when no app handles the store link.
                i.setData(Uri.parse(StoreLinks.getWebStorePrefix(isAmazon) +
                        getPackageName()));
                startActivity(i);
            }
        } else if (v.getId() == R.id.btn_dont_ask) {
            getTracker().send(
                new HitBuilders.EventBuilder().setCategory("RATE")
                        .setAction("BUTTON_DONT_ASK").build());
            // do not ask more
            markRated();
        } else {
            getTracker().send(
                new HitBuilders.EventBuilder().setCategory("RATE")
                        .setAction("BUTTON_REMIND_LATER").build());
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_rate);

        fromPackage = getIntent().getStringExtra("from_package");
        isAmazon = getIntent().getBooleanExtra("is_amazon", false);
        boolean lightTheme = getIntent().getBooleanExtra("is_light_theme", false);

        // -1 marks a missing extra; with no background the layout keeps its own background and the
        // image is hidden.
        int backgroundRes = getIntent().getIntExtra("rate_bg_res_id", -1);
        int imageRes = getIntent().getIntExtra("rate_img_res_id", -1);
        // Color extras carry color values; the defaults are resolved from resources so both paths
        // yield the same kind of int.
        int textColor = getIntent().getIntExtra("rate_text_color",
                getResources().getColor(android.R.color.white));
        int rateButtonColor = getIntent().getIntExtra("rate_btn_rate_color",
                getResources().getColor(R.color.green));
        int otherButtonColor = getIntent().getIntExtra("rate_btn_other_color",
                getResources().getColor(android.R.color.white));

        Context context = getApplicationContext();
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        // Defaults are 0 and false, so with no stored counter the form is shown. Example: counts
        // 0, 3 and 6 show it; 1, 2, 4 and 5 forward. The counter is not written in this class.
        long count = preferences.getLong("START_COUNTER", 0);
        boolean wasRated = preferences.getBoolean("WAS_RATED", false);
        if (wasRated || count % 3 != 0) {
            // the rate form is shown only on every third start, else the ads
            Intent intent = new Intent(this, ActivityAds.class);
            intent.putExtra("from_package", fromPackage);
            intent.putExtra("is_amazon", isAmazon);
            intent.putExtra("is_light_theme", lightTheme);
            startActivity(intent);
            finish();
            return;
        }

        if (backgroundRes != -1) {
            LinearLayout layout = (LinearLayout) findViewById(R.id.rate_view);
            layout.setBackgroundResource(backgroundRes);
        }

        typeface = Typeface.createFromAsset(getAssets(), "Roboto-Regular-lib.ttf");
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        int min = Math.min(width, height);
        int modelSize = (int) (min * 0.3);
        ImageView imageView = (ImageView)findViewById(R.id.rate_img);
        // The image shows only in portrait (height > width) and only when a background was given;
        // it is 30% of the short side, e.g. 720 px gives 216.
        if (height > width && backgroundRes != -1) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(imageRes);
            LinearLayout.LayoutParams imageParams
                    = (LinearLayout.LayoutParams)imageView.getLayoutParams();
            imageParams.width = modelSize;
            imageParams.height = modelSize;
        } else {
            // hide image
            imageView.setVisibility(View.GONE);
        }
        // Example with a 720 px short side: text 43.2 px, buttons 576x115, vertical text padding
        // 43.
        textSize = (float) (min * 0.06);
        buttonWidth = (int) (min * 0.8);
        buttonHeight = (int) (min * 0.16);
        int padding = (int) (min * 0.06);
        TextView text = (TextView) findViewById(R.id.rate_text);
        text.setTypeface(typeface);
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        text.setTextColor(textColor);
        text.setPadding(0, padding, 0, padding);

        // With isAmazon the store-specific text replaces the layout's default text.
        if (isAmazon) {
            text.setText(R.string.rate_text_amazon);
        }

        // The rate button gets its own color; the other two share otherButtonColor.
        styleButton((Button) findViewById(R.id.btn_rate), rateButtonColor);
        styleButton((Button) findViewById(R.id.btn_dont_ask), otherButtonColor);
        styleButton((Button) findViewById(R.id.btn_remind_me), otherButtonColor);
        getTracker().send(
            new HitBuilders.EventBuilder().setCategory("RATE")
                    .setAction("SHOW_FORM").build());
    }

}
