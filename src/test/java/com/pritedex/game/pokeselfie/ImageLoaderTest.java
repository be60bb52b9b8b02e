package com.pritedex.game.pokeselfie;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    private Bitmap loaded;
    private boolean failed;

    private void load(File file) {
        loaded = null;
        failed = false;
        ImageLoader.with(RuntimeEnvironment.getApplication()).load(Uri.fromFile(file))
                .resize(100, 100).centerCrop().onlyScaleDown().into(new ImageLoadCallback() {
                    public void onLoaded(Bitmap bitmap) { loaded = bitmap; }
                    public void onFailed() { failed = true; }
                });
    }

    private static File png(String name, Bitmap bitmap) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    @Test
    public void largeImageIsScaledDownAndCentreCropped() throws Exception {
        // 1000 x 500: red | green 250..750 | blue; covering 100 x 100 keeps only the green centre
        Bitmap wide = Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(wide);
        canvas.drawColor(Color.RED);
        canvas.clipRect(250, 0, 750, 500);
        canvas.drawColor(Color.GREEN);
        load(png("wide.png", wide));
        assertEquals(100, loaded.getWidth());
        assertEquals(100, loaded.getHeight());
        assertEquals(Color.GREEN, loaded.getPixel(1, 50));
        assertEquals(Color.GREEN, loaded.getPixel(98, 50));
    }

    @Test
    public void smallImageIsNotEnlarged() throws Exception {
        load(png("small.png", Bitmap.createBitmap(50, 80, Bitmap.Config.ARGB_8888)));
        assertEquals(50, loaded.getWidth());
        assertEquals(80, loaded.getHeight());
    }

    @Test
    public void unreadableOrNonImageFails() throws Exception {
        load(new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.jpg"));
        assertTrue(failed);
        File text = new File(RuntimeEnvironment.getApplication().getCacheDir(), "text.jpg");
        FileOutputStream out = new FileOutputStream(text);
        out.write("not an image".getBytes());
        out.close();
        load(text);
        assertTrue(failed);
        assertNull(loaded);
    }
}
