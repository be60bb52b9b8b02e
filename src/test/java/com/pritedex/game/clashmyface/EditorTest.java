/*
 * Robolectric tests for the face editor. Before each test, a 100 px blue JPEG is written to the
 * cache and ActivityEditFace is opened on its uri; the main looper is then idled so that posted
 * work, such as the layout listener, runs. Helpers switch pager pages, tap grid cells, send
 * multi-pointer MotionEvents to the canvas, render the canvas to a bitmap and compare colours
 * within a JPEG tolerance. The tests cover the pages, pager height and interstitial cycle,
 * dragging, pinching and deleting, the topmost pick, saving to Pictures, sharing through the media
 * store, and the menu links.
 */
package com.pritedex.game.clashmyface;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.pritedex.game.pokeselfie.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    private static final int BLUE = Color.BLUE;
    private File photo;
    private ActivityEditFace activity;
    private DraggableImageView canvas;
    /**
     * These hold the centre pixel colours of two sticker drawables, used to recognise each sticker
     * where it is drawn.
     */
    private int pokemon, pokesmile;

    private static void idle() {
        // This runs everything queued on the main looper, such as global layout listeners and ad
        // callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Opens the editor on a blue square photo, as the crop result does. The canvas is 320 px.
    @Before
    public void openEditor() throws Exception {
        photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crop.jpg");
        Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        b.eraseColor(BLUE);
        FileOutputStream out = new FileOutputStream(photo);
        b.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.close();
        activity = Robolectric.buildActivity(ActivityEditFace.class,
                new Intent().putExtra("uri", Uri.fromFile(photo))).setup().get();
        idle();
        canvas = activity.canvasImage;
        pokemon = centre(R.drawable.pokemon1);
        pokesmile = centre(R.drawable.pokesmile2);
    }

    private int centre(int drawable) {
        Bitmap b = BitmapFactory.decodeResource(activity.getResources(), drawable);
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private GridView page(int index) {
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(index);
        idle();
        // FragmentPagerAdapter tags each page with "android:switcher:", the pager id and the
        // position, so the page can be found by that tag. Its view is the GridView that
        // StickerPageFragment returns.
        return (GridView) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + index).getView();
    }

    private static void tap(GridView grid, int position) {
        // The click reaches the activity, the grid's listener, which adds a sticker from the
        // category of the current page.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    // Pointer i is at (xy[2i], xy[2i+1]).
    private void touch(int action, float... xy) {
        // Pointer ids match their indices, so getX(i) on the canvas reads the i-th pair.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // The arguments are down and event time 0, the action, the pointer count, properties and
        // coordinates, no meta or button state, precision 1, and zero device, edge flags, source
        // and flags.
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    // A sticker starts on the centre half, 80..240; this drags it 40 px right.
    private void drag() {
        // The down point at (100, 100) lies inside the sticker's bitmap square from 80 to 240, so
        // the sticker is picked.
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        // The move becomes a 40 px translation applied after the matrix saved at the down event.
        touch(MotionEvent.ACTION_MOVE, 140, 100);
        touch(MotionEvent.ACTION_UP, 140, 100);
    }

    private Bitmap drawn() {
        Bitmap b = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        // canvas.draw runs onDraw, which paints the photo and then each sticker into the bitmap.
        canvas.draw(new Canvas(b));
        return b;
    }

    // JPEG may shift each channel a little.
    private static void assertColor(int expected, Bitmap b, int x, int y) {
        int actual = b.getPixel(x, y);
        // Each channel may differ by less than 24; for example, blue read as 240 against 255
        // passes, but 230 fails.
        assertTrue(Integer.toHexString(actual) + " at " + x + "," + y,
                Math.abs(Color.red(actual) - Color.red(expected)) < 24
                && Math.abs(Color.green(actual) - Color.green(expected)) < 24
                && Math.abs(Color.blue(actual) - Color.blue(expected)) < 24);
    }

    private void menu(int id) {
        // This sends a menu item with this id to the activity, as a real menu click would.
        shadowOf(activity).clickMenuItem(id);
    }

    @Test
    public void showsPhotoPagesAndAddsTappedStickers() {
        // The crop result has been deleted once the editor has read it.
        assertFalse(photo.exists());
        assertEquals(320, canvas.getWidth());
        assertColor(BLUE, drawn(), 160, 160);
        ViewPager pager = activity.findViewById(R.id.pager);
        int[] titles = {R.string.pokemon, R.string.sticker, R.string.pokesmile, R.string.smile,
                R.string.cloud, R.string.flag};
        assertEquals(6, pager.getAdapter().getCount());
        for (int i = 0; i < 6; i++)
            assertEquals(activity.getString(titles[i]), pager.getAdapter().getPageTitle(i));
        // The pager's container reaches the bottom of the window.
        View tabs = activity.findViewById(R.id.tabhostLL);
        int[] at = new int[2];
        tabs.getLocationOnScreen(at);
        // LayoutReadyListener set the height so that the container's top plus its height reaches
        // the visible frame's bottom, here the decor view's height.
        assertEquals(activity.getWindow().getDecorView().getHeight(), at[1] + tabs.getLayoutParams().height);

        // Page 2, cell 1 is the sticker that the bitmap comparison below matches with pokesmile2.
        GridView grid = page(2);
        tap(grid, 1);
        assertEquals(1, canvas.layers.size());
        assertTrue(canvas.layers.get(0).bitmap.sameAs(
                BitmapFactory.decodeResource(activity.getResources(), R.drawable.pokesmile2)));
        // addLayer centres a new sticker, so the canvas centre shows it.
        assertColor(pokesmile, drawn(), 160, 160);

        // Every fifth sticker shows the loaded interstitial, which loads again once closed.
        for (int i = 0; i < 3; i++)
            tap(grid, 1);
        assertTrue(activity.interstitialAd.isLoaded());
        tap(grid, 1);
        assertFalse(activity.interstitialAd.isLoaded());
        idle();
        assertTrue(activity.interstitialAd.isLoaded());
    }

    @Test
    public void gesturesMoveScaleRotateAndDeletePickedSticker() {
        tap(page(2), 1);
        drag();
        Bitmap b = drawn();
        // After the drag the sticker spans 120 to 280 across, so x 100 shows the photo again and x
        // 270 shows the sticker.
        assertColor(BLUE, b, 100, 160);
        assertColor(pokesmile, b, 270, 160);

        // The sticker is a circle of radius 80 at (200, 160). Two fingers about (140, 160) halve
        // their distance and turn 90 degrees: radius 40 at (140, 190).
        touch(MotionEvent.ACTION_DOWN, 130, 160);
        // The second pointer, at index 1, goes down at (150, 160), giving pivot (140, 160),
        // distance 20 and angle 0.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 130, 160, 150, 160);
        // The new distance is 10, so the scale is 0.5, and the angle is 90. The centre at (200,
        // 160) lies 60 px right of the pivot; halved to 30 px and turned 90 degrees on screen, it
        // lands at (140, 190).
        touch(MotionEvent.ACTION_MOVE, 140, 155, 140, 165);
        b = drawn();
        // (140, 215) lies 25 px from the new centre, inside radius 40. (140, 265) lies 75 px away,
        // and the old centre about 67 px away, both outside.
        assertColor(pokesmile, b, 140, 215);
        assertColor(BLUE, b, 140, 265);
        assertColor(BLUE, b, 200, 160);
        // The sticker stays picked after the gesture, so delete removes it; the second delete
        // finds nothing picked.
        menu(R.id.menu_delete_btn);
        assertColor(BLUE, drawn(), 140, 190);
        menu(R.id.menu_delete_btn);
        assertEquals(0, canvas.layers.size());
    }

    @Test
    public void touchPicksTopmostStickerOrNone() {
        // The first sticker is added from page 0 and lies under the later one.
        tap(page(0), 0);
        tap(page(2), 1);
        // The down point hits both bitmap squares; the search runs from the end of the list, so
        // the later sticker is picked and moved.
        drag();
        Bitmap b = drawn();
        // The first sticker is now uncovered at x 100, and the moved one shows at x 250.
        assertColor(pokemon, b, 100, 160);
        assertColor(pokesmile, b, 250, 160);

        // Outside every sticker nothing is picked: no drag, no delete.
        touch(MotionEvent.ACTION_DOWN, 20, 20);
        touch(MotionEvent.ACTION_MOVE, 60, 60);
        menu(R.id.menu_delete_btn);
        assertTrue(drawn().sameAs(b));

        // (100, 160) now lies over the first sticker only, so that sticker is picked and deleted.
        touch(MotionEvent.ACTION_DOWN, 100, 160);
        menu(R.id.menu_delete_btn);
        b = drawn();
        assertColor(BLUE, b, 100, 160);
        assertColor(pokesmile, b, 250, 160);
    }

    @Test
    public void savesCanvasAsJpegInPictures() throws Exception {
        tap(page(2), 1);
        drag();
        menu(R.id.menu_save_btn);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File[] saved = pictures.listFiles();
        // Exactly one file is written, and the toast names its full path.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        assertEquals(activity.getString(R.string.file_saved_to) + " " + saved[0].getPath(),
                ShadowToast.getTextOfLatestToast());
        Bitmap b = BitmapFactory.decodeFile(saved[0].getPath());
        assertColor(BLUE, b, 100, 160);
        assertColor(pokesmile, b, 270, 160);

        // Pictures turned into a plain file: nothing can be written in it.
        saved[0].delete();
        pictures.delete();
        pictures.createNewFile();
        menu(R.id.menu_save_btn);
        assertEquals(activity.getString(R.string.file_save_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesCanvasThroughMediaStore() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri media = Uri.parse("content://media/external/images/media/1");
        ByteArrayOutputStream stored = new ByteArrayOutputStream();
        // The shadow resolver hands this stream to whoever opens media/1 for writing, so the
        // shared JPEG is captured here.
        shadowOf(resolver).registerOutputStream(media, stored);
        tap(page(2), 1);
        menu(R.id.menu_share_btn);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(media, send.getParcelableExtra(Intent.EXTRA_STREAM));
        Bitmap b = BitmapFactory.decodeByteArray(stored.toByteArray(), 0, stored.size());
        // Nothing was dragged, so the corner shows the photo and the centre shows the sticker.
        assertColor(BLUE, b, 20, 20);
        assertColor(pokesmile, b, 160, 160);

        // The media store cannot open the next image.
        shadowOf(resolver).registerOutputStreamSupplier(Uri.parse("content://media/external/images/media/2"),
                () -> { throw new IllegalStateException(); });
        menu(R.id.menu_share_btn);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.file_share_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuLinksOpenTheirAddresses() {
        int[] ids = {R.id.menu_more_apps, R.id.menu_visit_site, R.id.menu_visit_instagram};
        String[] urls = {"http://play.google.com/store/apps/dev?id=0000000000000000000",
                "http://studio.example", "https://www.instagram.com/example_studio"};
        // Each link item must start ACTION_VIEW with the address at the same index in urls.
        for (int i = 0; i < ids.length; i++) {
            menu(ids[i]);
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(urls[i], view.getDataString());
        }
    }
}
