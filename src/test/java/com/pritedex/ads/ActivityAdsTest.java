/*
 * Robolectric tests for the ads list and its weighted draw. open starts ActivityAds with the host,
 * store and theme extras. checkDraw holds the rules every draw must keep. The tests cover the
 * Russian dark grid with its store and web click links, the light theme with a paid entry, the
 * AdWeights table, LocaleWeight parsing, and twenty draws per host package.
 */
package com.pritedex.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ActivityAdsTest {

    private static final String HOST = "com.pritedex.game.clashmyface";
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the list as ActivityRate does; ads, when given, replaces the draw. */
    private ActivityAds open(boolean light, ArrayList ads) {
        // Dry run keeps analytics from sending hits while the tests run.
        GoogleAnalytics.getInstance(app).setDryRun(true);
        Intent i = new Intent(app, ActivityAds.class).putExtra("from_package", HOST)
                .putExtra("is_amazon", false).putExtra("is_light_theme", light);
        ActivityController<ActivityAds> c = Robolectric.buildActivity(ActivityAds.class, i);
        // The field is set before setup runs the lifecycle, so it is already in place when
        // onCreate runs; null leaves it unset.
        c.get().ads = ads;
        return c.setup().get();
    }

    private static int res(Drawable d) {
        // Robolectric records which resource a drawable was loaded from, so drawables can be
        // compared with R ids.
        return shadowOf(d).getCreatedFromResId();
    }

    /** Six different apps, none of weight 0, at most one of each exclusive group. */
    private static void checkDraw(List ads) {
        assertEquals(6, ads.size());
        HashSet ids = new HashSet();
        int vat = 0, book = 0;
        for (Object o : ads) {
            AdItem item = (AdItem) o;
            assertTrue(ids.add(item.getAppId()));
            assertTrue(item.getWeight() > 0);
            // The two groups are summed over the whole draw and then checked once, after the loop.
            vat += item instanceof VatAd || item instanceof VatFullAd ? 1 : 0;
            book += item instanceof FingerBookAd || item instanceof ZooBookAd ? 1 : 0;
        }
        assertTrue(vat <= 1 && book <= 1);
    }

    @Test
    @Config(qualifiers = "ru-rRU")
    public void russianDarkGridAndClicks() {
        // A light flag of false selects the dark theme, which the background and arrow assertions
        // confirm.
        ActivityAds a = open(false, null);
        // The ru-rRU qualifier makes the locale Russian, so the title may hold only Cyrillic
        // letters and spaces.
        assertTrue(((TextView) a.findViewById(R.id.ads_title)).getText().toString().matches("[А-Яа-яё ]+"));
        assertEquals(R.drawable.ad_dark_bg, res(a.findViewById(R.id.ads_layout).getBackground()));
        checkDraw(a.ads);
        GridView grid = a.findViewById(R.id.ads_grid);
        assertEquals(6, grid.getAdapter().getCount());
        View row = null;
        for (int p = 0; p < 6; p++) {
            AdItem item = (AdItem) a.ads.get(p);
            // getView inflates a fresh row for each position, so the binder runs again for each
            // one.
            row = grid.getAdapter().getView(p, null, grid);
            assertEquals(item.getIconRes(), res(((ImageView) row.findViewById(R.id.ads_item_icon)).getDrawable()));
            String text = ((TextView) row.findViewById(R.id.ads_item_text)).getText().toString();
            assertEquals(item.getDescription(), text);
            assertTrue(text.matches("(?s).*[А-Яа-я].*"));
            assertEquals(item.isFree() ? View.VISIBLE : View.GONE, row.findViewById(R.id.ads_item_btn_free).getVisibility());
            assertEquals(R.drawable.ad_dark_arrow, res(((ImageView) row.findViewById(R.id.ads_item_arrow)).getDrawable()));
        }

        // Clicking the sixth row must first start the store link for that app id.
        grid.performItemClick(row, 5, 5);
        String id = ((AdItem) a.ads.get(5)).getAppId();
        assertEquals("market://details?id=" + id, shadowOf(a).getNextStartedActivity().getDataString());
        // no app takes the store link: the web link opens
        shadowOf(app).checkActivities(true);
        String web = "http://play.google.com/store/apps/details?id=" + id;
        ActivityRateTest.addBrowserFor(web);
        grid.performItemClick(row, 5, 5);
        assertEquals(web, shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void lightThemeAndPaidBadge() {
        ArrayList ads = new ArrayList();
        // The planted list is a single entry at locale index 0; the test expects it to be paid, so
        // its badge is hidden.
        ads.add(new VatFullAd(HOST, 0, false));
        ActivityAds a = open(true, ads);
        assertEquals(R.drawable.ad_light_bg, res(a.findViewById(R.id.ads_layout).getBackground()));
        GridView grid = a.findViewById(R.id.ads_grid);
        View row = grid.getAdapter().getView(0, null, grid);
        assertEquals(View.GONE, row.findViewById(R.id.ads_item_btn_free).getVisibility());
        assertEquals(R.drawable.ad_light_arrow, res(((ImageView) row.findViewById(R.id.ads_item_arrow)).getDrawable()));
        // In the light theme the row text is gray.
        assertEquals(a.getResources().getColor(R.color.gray),
                ((TextView) row.findViewById(R.id.ads_item_text)).getCurrentTextColor());
    }

    @Test
    public void weightsTableAndDraws() {
        // The trailing comments show the table entries: "6" gives 6 at index 1, and "0/3" gives 0
        // at index 0 and 3 at index 1.
        assertEquals(6, AdWeights.getWeight(HOST, "com.pritedex.memory", 1)); // "6"
        assertEquals(0, AdWeights.getWeight(HOST, "com.pritedex.erudition", 0)); // "0/3"
        assertEquals(3, AdWeights.getWeight(HOST, "com.pritedex.erudition", 1));
        // The host's own package weighs 0 at index 0.
        assertEquals(0, AdWeights.getWeight(HOST, HOST, 0));
        assertEquals(2, new LocaleWeight("2").getWeight(1));
        try {
            // Locale index 2 is neither 0 nor 1 and must throw IllegalArgumentException.
            new LocaleWeight("0/3").getWeight(2);
            fail();
        } catch (IllegalArgumentException e) {
            // bad localeId
        }
        // a disabled entry weighs 0 although its table weight in RU is 1
        assertEquals(1, AdWeights.getWeight(HOST, "com.pritedex.book.finger.full", 1));
        // The table gives 1, but the entry weighs 0. AdItem.getWeight returns 0 before reading the
        // table only when isEnabled is false.
        assertEquals(0, new FingerBookAd(HOST, 1, false).getWeight());
        for (String host : AdWeights.packageNames) {
            for (int n = 0; n < 20; n++) {
                // Even n uses the US locale and odd n uses RU, so every host gets ten draws in
                // each locale.
                checkDraw(new AdSelector(host, n % 2 == 0 ? Locale.US : new Locale("ru", "RU"), false).pickAds());
            }
        }
    }
}
