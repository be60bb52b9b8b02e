/*
 * Robolectric tests that drive the app from the launcher to the face editor: the splash's timed
 * hand-off, the main screen's banner and start counter, a gallery or camera photo going through a
 * resized copy and uCrop's square crop, the menu links and the back-key rate prompt. Every test
 * shares the application fetched in setUp, with analytics in dry-run mode. Ads, Picasso and uCrop
 * report back through the paused main looper, so the helpers idle or poll it before anything is
 * asserted. The crop helper replays uCrop's real screen and hands its result to the main activity,
 * which must then open the editor.
 */
package com.pritedex.game.clashmyface;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.pritedex.ads.ActivityRate;
import com.pritedex.game.pokeselfie.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Dry-run mode stops Google Analytics from dispatching hits, so tests can create screens
        // that report analytics.
        GoogleAnalytics.getInstance(app).setDryRun(true);
    }

    /**
     * Writes a blank w x h bitmap as a quality-90 JPEG and returns the same file so that it can be
     * chained; the parent directory must already exist.
     */
    private static File jpeg(File file, int w, int h) throws Exception {
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return file;
    }

    private ActivityMain main() {
        // setup() runs create, start, postCreate, resume and visible, so the returned screen is
        // already in the foreground.
        return Robolectric.buildActivity(ActivityMain.class).setup().get();
    }

    private static void idle() {
        // Runs every task due now on the paused main looper, such as the onAdLoaded callbacks that
        // the ad views post from loadAd.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splashOpensMainScreen() {
        assertTrue(app instanceof ApplicationStart);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class, launch).setup().get();
        // After 1900 ms nothing has started, and after 100 ms more (2000 ms in total) the main
        // screen has, so the hand-off falls between those two moments.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(ActivityMain.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainScreenCountsFreshStartsAndShowsBanner() {
        ActivityController<ActivityMain> c = Robolectric.buildActivity(ActivityMain.class).create();
        // Only create has run at this point, so neither the banner nor the progress bar is shown
        // yet.
        assertEquals(View.INVISIBLE, c.get().adView.getVisibility());
        assertEquals(View.INVISIBLE, c.get().findViewById(R.id.progressBar).getVisibility());
        c.start().resume().visible();
        idle();
        // The banner shows only after idle() delivers the onAdLoaded that loadAd posted.
        assertEquals(View.VISIBLE, c.get().adView.getVisibility());
        c.recreate();
        // One create, one resume and then a recreate leave the counter at 1, so a recreated
        // instance is not counted again.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getLong("START_COUNTER", 0));
    }

    /** Picasso loads on its own threads: runs the main looper until the photo was kept or failed. */
    private static void awaitLoad(ActivityMain main) throws InterruptedException {
        // Gives up after 200 rounds, which is 10 s of looper time and about 2 s of real time. Each
        // round advances the looper by 50 ms and sleeps 10 ms so that Picasso's threads can
        // finish. The peek does not consume the request, which crop() reads next.
        for (int i = 0; i < 200 && shadowOf(main).peekNextStartedActivityForResult() == null
                && main.findViewById(R.id.progressBar).getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** Checks the crop request and returns the square crop result uCrop's screen gives for it. */
    private Intent crop(ActivityMain main) throws Exception {
        awaitLoad(main);
        // Unlike the peek in awaitLoad, this takes the request, so a later call sees only newer
        // ones.
        IntentForResult req = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, req.requestCode);
        assertEquals(UCropActivity.class.getName(), req.intent.getComponent().getClassName());
        // Equal X and Y ratios force uCrop to a square frame.
        assertEquals(1f, req.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), 0);
        assertEquals(1f, req.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0), 0);
        Uri source = req.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        assertTrue(source.getPath().startsWith(FaceStickerCatalog.getPicturesDirectory().getPath()));
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Reads only the image's size, without decoding pixels.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), o);
        // a 600 x 400 photo on the 320 x 470 screen: its centre, in the screen's size
        assertEquals(320, o.outWidth);
        assertEquals(470, o.outHeight);

        // uCrop's load and crop tasks run at once, their results on the next idle
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, req.intent).setup().get();
        idle();
        // Tapping uCrop's crop item starts the crop; the next idle posts its result, and the
        // screen then records it with setResult.
        shadowOf(cropScreen).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop);
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
        Intent result = shadowOf(cropScreen).getResultIntent();
        Bitmap cropped = BitmapFactory.decodeFile(UCrop.getOutput(result).getPath());
        assertEquals(cropped.getWidth(), cropped.getHeight());
        // Delivers the crop as if it came back for main's own request, which is what lets the
        // caller expect the editor next.
        shadowOf(main).receiveResult(req.intent, Activity.RESULT_OK, result);
        return result;
    }

    @Test
    public void galleryPhotoIsCroppedAndOpensEditor() throws Exception {
        // With storage already granted, the gallery button opens the picker without asking for
        // permissions first.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityMain main = main();
        idle();
        main.findViewById(R.id.btn_main_gallery).performClick();
        IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // The picker intent also carries an output file Uri; that file must be gone once the pick
        // has been handled.
        File offered = new File(((Uri) pick.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        File photo = jpeg(new File(app.getCacheDir(), "photo.jpg"), 600, 400);
        // The returned data points at a 600 x 400 JPEG in the cache, which main loads and scales
        // before cropping.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertFalse(offered.exists());

        Intent result = crop(main);
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityEditFace.class.getName(), editor.getComponent().getClassName());
        // The editor receives uCrop's output Uri under the extra "uri".
        assertEquals(UCrop.getOutput(result), editor.getParcelableExtra("uri"));

        // second pass: the interstitial shows first, the editor opens when it closes, a new ad loads
        main.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, result);
        // show() clears the loaded flag and calls onAdClosed synchronously, so the editor start
        // checked next was queued inside this onActivityResult call.
        assertFalse(main.interstitialAd.isLoaded());
        assertEquals(ActivityEditFace.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        idle();
        // The new load's onAdLoaded only arrives once the posted task runs in idle().
        assertTrue(main.interstitialAd.isLoaded());
    }

    @Test
    public void galleryCancelledOrUnreadableHidesProgress() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityMain main = main();
        View progress = main.findViewById(R.id.progressBar);
        // The first pass cancels the pick; the second returns OK with a file that was never
        // written. Both must hide the progress bar, remove the offered file and start no crop.
        for (int resultCode : new int[] {Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
            main.findViewById(R.id.btn_main_gallery).performClick();
            IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
            File offered = new File(((Uri) pick.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
            // The progress bar shows as soon as the picker is launched, before any result arrives.
            assertEquals(View.VISIBLE, progress.getVisibility());
            shadowOf(main).receiveResult(pick.intent, resultCode,
                    new Intent().setData(Uri.fromFile(new File(app.getCacheDir(), "missing.jpg"))));
            awaitLoad(main);
            assertEquals(View.INVISIBLE, progress.getVisibility());
            assertFalse(offered.exists());
            assertNull(shadowOf(main).getNextStartedActivityForResult());
        }
    }

    /** Media store: the camera intent of an app targeting API 23 has its file:// output scanned there. */
    public static class MediaStand extends ContentProvider {
        public boolean onCreate() { return true; }
        /**
         * Ignores the method and extras and answers any call with a file Uri for the given path
         * under EXTRA_STREAM; every other operation returns null or 0.
         */
        public Bundle call(String method, String path, Bundle extras) {
            Bundle b = new Bundle();
            b.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return b;
        }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void cameraPhotoIsCroppedOrToastWithoutCamera() throws Exception {
        // Registered under the media store authority so that media store calls made during the
        // test reach MediaStand.
        Robolectric.setupContentProvider(MediaStand.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        // Implicit activity starts resolve only activities with CATEGORY_DEFAULT, so without it
        // the fake capture activity would not match.
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
        ActivityMain main = main();
        // The camera feature is switched off after main is built, so the click hits the
        // missing-camera toast and starts nothing.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, false);
        main.findViewById(R.id.btn_main_camera).performClick();
        assertEquals("Your device does not support using the camera", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        // storage granted but the camera denied in the dialog: no camera opens
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.btn_main_camera).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Storage is granted and the third requested permission is denied, as if the user refused
        // it in the dialog.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // Some activity is still started for a result, and the test checks only that it is not an
        // image capture.
        assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(main).getNextStartedActivityForResult().intent.getAction());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.btn_main_camera).performClick();
        IntentForResult shot = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // Writes a 600 x 400 JPEG at the path the capture intent offered, as a camera app would.
        File file = jpeg(new File(((Uri) shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 600, 400);
        // The data is null because a camera given EXTRA_OUTPUT writes the photo to that path
        // instead of returning it.
        shadowOf(main).receiveResult(shot.intent, Activity.RESULT_OK, null);
        crop(main);
        // The captured file is deleted once the crop result has been handled.
        assertFalse(file.exists());
    }

    @Test
    public void menuLinksOpenTheirAddresses() {
        ActivityMain main = main();
        // ids and urls are parallel arrays: the link at index i is expected to open urls[i].
        int[] ids = {R.id.menu_more_apps, R.id.menu_visit_site, R.id.menu_visit_instagram};
        String[] urls = {"http://play.google.com/store/apps/dev?id=DEVELOPER_ID", "http://studio.example",
                "https://www.instagram.com/example_studio"};
        for (int i = 0; i < ids.length; i++) {
            // clickMenuItem returns true only when the activity handled the item.
            assertTrue(shadowOf(main).clickMenuItem(ids[i]));
            Intent view = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(urls[i], view.getDataString());
        }
    }

    @Test
    public void backOpensRatePromptAndFinishes() {
        ActivityMain main = main();
        // Only ACTION_DOWN is dispatched, so main reacts to the key press without needing the key
        // release.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityRate.class.getName(), rate.getComponent().getClassName());
        assertEquals(app.getPackageName(), rate.getStringExtra("from_package"));
        // The defaults passed here are the opposite of the expected values, so an extra that is
        // missing makes the assertion fail.
        assertFalse(rate.getBooleanExtra("is_amazon", true));
        assertEquals(R.drawable.ad_dark_bg, rate.getIntExtra("rate_bg_res_id", 0));
        assertEquals(app.getResources().getColor(R.color.green), rate.getIntExtra("rate_btn_rate_color", 0));
        // Main finishes itself right after starting the rate prompt.
        assertTrue(main.isFinishing());
    }
}
