/*
 * Robolectric tests for the rate prompt. open stores START_COUNTER in the default preferences and
 * starts ActivityRate with the full set of extras. click clears the preferences, opens a fresh
 * form, presses one button and returns the link that was started. The tests cover the visible
 * form, each button's effect on WAS_RATED and on the link, the default colours when extras are
 * missing, the is_amazon text, and the counter rule that forwards to ActivityAds instead of
 * showing the prompt.
 */
package com.pritedex.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityRateTest {

    private static final String PKG = "com.pritedex.game.clashmyface";
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Dry run keeps analytics from sending hits while the tests run.
        GoogleAnalytics.getInstance(app).setDryRun(true);
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
    }

    /** Opens the prompt with the extras ActivityMain.onKeyDown puts. */
    private ActivityRate open(long counter, boolean amazon) {
        // commit writes synchronously, so the activity reads this counter when it is created.
        prefs.edit().putLong("START_COUNTER", counter).commit();
        Intent i = new Intent(app, ActivityRate.class);
        i.putExtra("from_package", PKG);
        i.putExtra("is_amazon", amazon);
        i.putExtra("is_light_theme", false);
        i.putExtra("rate_bg_res_id", R.drawable.ad_dark_bg);
        i.putExtra("rate_img_res_id", R.drawable.ic_launcher_192);
        i.putExtra("rate_text_color", app.getResources().getColor(android.R.color.white));
        i.putExtra("rate_btn_rate_color", app.getResources().getColor(R.color.green));
        i.putExtra("rate_btn_other_color", app.getResources().getColor(android.R.color.white));
        return Robolectric.buildActivity(ActivityRate.class, i).setup().get();
    }

    /** Clicks a button of a fresh, unrated form; returns the link started, if any. */
    private String click(int button, boolean amazon) {
        // Clearing drops any WAS_RATED left by an earlier click, since a rated state forwards to
        // the ads list instead of showing the form.
        prefs.edit().clear().commit();
        // Counter 3 is a multiple of 3, so the form stays open.
        ActivityRate a = open(3, amazon);
        a.findViewById(button).performClick();
        // Every button closes the prompt, whether or not it starts a link.
        assertTrue(a.isFinishing());
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getDataString();
    }

    @Test
    public void formAndButtons() {
        ActivityRate a = open(3, false);
        for (int id : new int[] {R.id.rate_img, R.id.btn_rate, R.id.btn_dont_ask, R.id.btn_remind_me}) {
            assertEquals(View.VISIBLE, a.findViewById(id).getVisibility());
        }
        assertEquals(a.getString(R.string.rate_text), ((TextView) a.findViewById(R.id.rate_text)).getText().toString());

        // Remind me leaves WAS_RATED unset and starts nothing.
        assertNull(click(R.id.btn_remind_me, false));
        assertFalse(prefs.contains("WAS_RATED"));
        // Don't ask starts nothing but sets WAS_RATED, as rating does.
        assertNull(click(R.id.btn_dont_ask, false));
        assertTrue(prefs.getBoolean("WAS_RATED", false));
        assertEquals("market://details?id=" + PKG, click(R.id.btn_rate, false));
        assertTrue(prefs.getBoolean("WAS_RATED", false));
        // With is_amazon true, the rate link uses the amzn scheme instead of market.
        assertEquals("amzn://apps/android?p=" + PKG, click(R.id.btn_rate, true));

        // no app takes the store link: the web link opens
        shadowOf(app).checkActivities(true);
        String web = "http://play.google.com/store/apps/details?id=" + PKG;
        addBrowserFor(web);
        assertEquals(web, click(R.id.btn_rate, false));
    }

    @Test
    public void missingColourExtrasGiveTheDefaultColours() {
        prefs.edit().putLong("START_COUNTER", 3).commit();
        // The intent has no extras at all. The text and the remind button fall back to white, and
        // the rate button to green.
        ActivityRate a = Robolectric.buildActivity(ActivityRate.class, new Intent(app, ActivityRate.class)).setup().get();
        int white = app.getResources().getColor(android.R.color.white);
        assertEquals(white, ((TextView) a.findViewById(R.id.rate_text)).getCurrentTextColor());
        assertEquals(app.getResources().getColor(R.color.green), ((TextView) a.findViewById(R.id.btn_rate)).getCurrentTextColor());
        assertEquals(white, ((TextView) a.findViewById(R.id.btn_remind_me)).getCurrentTextColor());
    }

    @Test
    public void amazonText() {
        // Counter 6 is a multiple of 3, so the prompt shows, with the text for the is_amazon
        // store.
        ActivityRate a = open(6, true);
        assertEquals(a.getString(R.string.rate_text_amazon), ((TextView) a.findViewById(R.id.rate_text)).getText().toString());
    }

    @Test
    public void counterRuleForwardsToAds() {
        // For counters 0 to 6, the prompt stays only at 0, 3 and 6. At the other counters it
        // starts ActivityAds with the same from_package, store flag and theme flag, then finishes.
        for (long count = 0; count < 7; count++) {
            ActivityRate a = open(count, true);
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(count % 3 != 0, next != null);
            assertEquals(count % 3 != 0, a.isFinishing());
            if (next != null) {
                assertEquals(ActivityAds.class.getName(), next.getComponent().getClassName());
                assertEquals(PKG, next.getStringExtra("from_package"));
                assertTrue(next.getBooleanExtra("is_amazon", false));
                assertFalse(next.getBooleanExtra("is_light_theme", true));
            }
        }
        // Once WAS_RATED is set, even counter 3 forwards to ActivityAds.
        prefs.edit().putBoolean("WAS_RATED", true).commit();
        ActivityRate a = open(3, false);
        assertEquals(ActivityAds.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** Lets only a browser take the given web link. */
    static void addBrowserFor(String web) {
        // Only the package and class names are filled in. The registered intent must match the one
        // started, with action VIEW and the same data.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
    }
}
