/*
 * Lets the user place sticker images on a photo and then save or share the result. onCreate
 * decodes the photo named by the "uri" extra onto a square DraggableImageView, deletes that source
 * file, and wires a pager of sticker categories to a title indicator; tapping an item adds that
 * sticker as a new layer. Saving and sharing both snapshot the canvas through its drawing cache:
 * saveToGallery writes a JPEG into the pictures folder, while prepareShareUri inserts it into
 * MediaStore for an ACTION_SEND chooser. A banner and an interstitial ad are loaded in onCreate,
 * and the interstitial is offered on every fifth sticker tap, counted across launches.
 */
package com.pritedex.game.clashmyface;

import android.app.ActionBar;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pritedex.game.pokeselfie.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.viewpagerindicator.TitlePageIndicator;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ActivityEditFace extends FragmentActivity
        implements AdapterView.OnItemClickListener {

    private ViewPager viewPager;
    AdView adView;
    InterstitialAd interstitialAd;
    private TitlePageIndicator titleIndicator;
    @SuppressWarnings("FieldCanBeLocal")
    private FacePagerAdapter facePagerAdapter;
    /**
     * Index into FaceStickerCatalog.categories that onItemClick uses to look up the sticker for a
     * tapped position; it must be in range whenever an item is clicked.
     */
    int packIndex;
    /**
     * Photo decoded in onCreate; it stays null when no "uri" extra was passed.
     */
    private Bitmap sourceBitmap;
    /**
     * Holds the photo and the sticker layers; its drawing cache is the source image for both
     * saving and sharing.
     */
    DraggableImageView canvasImage;
    Intent launchIntent;

    /**
     * Counts calls in the default shared preferences under "START_DETAILS2", so the count survives
     * restarts, and shows the interstitial only when the new count is a multiple of five and the
     * ad has loaded.
     */
    private void showInterstitialIfDue() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        long t = prefs.getLong("START_DETAILS2", 0);
        SharedPreferences.Editor editor = prefs.edit();
        // The counter is incremented and committed before the check, so a multiple of five reached
        // while the ad is not loaded is passed over: counts going 4 to 5 with no ad ready mean the
        // next chance comes at 10.
        ++t;
        editor.putLong("START_DETAILS2", t);
        editor.commit();

        if (interstitialAd.isLoaded() && t % 5 == 0) {
            interstitialAd.show();
        }
    }

    /**
     * Writes the canvas as a quality-100 JPEG named from the current time to the second (pattern
     * yyyy_MM_dd_HH_mm_ss.jpg) into the pictures directory; silence only suppresses the success or
     * error toast, and any exception is swallowed.
     */
    public void saveToGallery(boolean silence) {
        try {
            File folder = FaceStickerCatalog.getPicturesDirectory();
            String filename = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.UK).format(new Date()) + ".jpg";
            File bmpFile = new File(folder.getPath() + File.separator + filename);
            FileOutputStream out = new FileOutputStream(bmpFile);
            try {
                canvasImage.setDrawingCacheEnabled(true);
                // The drawing cache is copied with createBitmap so the bitmap stays usable after
                // the cache is disabled on the next line.
                Bitmap bmp = Bitmap.createBitmap(canvasImage.getDrawingCache());
                canvasImage.setDrawingCacheEnabled(false);

                bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (RuntimeException e) {
                // no empty or partial file is left behind
                out.close();
                bmpFile.delete();
                // Rethrowing lets the outer catch show the save error toast.
                throw e;
            }
            out.close();

            // Scanning registers the new file with the media store so gallery apps can see it.
            MediaScannerConnection.scanFile(this,
                    new String[]{bmpFile.getPath()}, new String[]{"image/jpeg"}, null);

            if (!silence)
                Toast.makeText(this, this.getResources().getString(R.string.file_saved_to)
                        + " " + bmpFile.getPath(), Toast.LENGTH_LONG).show();
        }
        catch (Exception e) {
            if (!silence)
                Toast.makeText(this, this.getResources().getString(R.string.file_save_error),
                        Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Snapshots the canvas the same way as saveToGallery but inserts it into MediaStore through
     * the application's content resolver, returning the resulting content URI, or null when any
     * step throws; onOptionsItemSelected passes silence true and shows its own share error toast
     * on null.
     */
    public Uri prepareShareUri(boolean silence) {
        Uri shareUri = null;
        try {
            canvasImage.setDrawingCacheEnabled(true);
            Bitmap bmp = Bitmap.createBitmap(canvasImage.getDrawingCache());
            canvasImage.setDrawingCacheEnabled(false);
            FaceStickerCatalog.createCameraDirectory();
            String temp_image_name = "clash-my-face-tmp-image";

            String insertedUrl = MediaStore.Images.Media.insertImage( ApplicationStart.appContext.getContentResolver(), bmp,
                    temp_image_name, null);
            if (!silence)
                Toast.makeText(this, this.getResources().getString(R.string.file_saved_to)
                        + " " + insertedUrl, Toast.LENGTH_LONG).show();
            shareUri = Uri.parse(insertedUrl);
        }
        catch (Exception e) {
            if (!silence)
                Toast.makeText(this, this.getResources().getString(R.string.file_save_error),
                        Toast.LENGTH_LONG).show();
        }
        return shareUri;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_face);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView = (AdView) findViewById(R.id.adView);
        // The banner is requested only when ApplicationStart.screenHeight is at least 800; it
        // starts INVISIBLE, so it keeps its space in the layout, while GONE on smaller screens
        // gives that space back to the editor.
        if (ApplicationStart.screenHeight >= 800) {
            adView.loadAd(adRequest);
            adView.setAdListener(new BannerAdListener(this));
            adView.setVisibility(View.INVISIBLE);
        } else {
            adView.setVisibility(View.GONE);
        }

        // The AdRequest built for the banner is reused here, and the interstitial is loaded early
        // so it can be ready by the time showInterstitialIfDue runs.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.setAdListener(new InterstitialAdListener(this));
        interstitialAd.loadAd(adRequest);

        ActionBar bar = getActionBar();
        bar.setBackgroundDrawable(new ColorDrawable(this.getResources().getColor(R.color.colorHeader)));

        // colour fill system bar with the same colour action bar
        if (Build.VERSION.SDK_INT >= 21) {
            // setStatusBarColor exists only from API 21, hence the version check.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(this.getResources().getColor(R.color.colorHeaderUp));
        }

        FaceStickerCatalog.disablePermanentMenuKey(this);

        final int screenWidth = ApplicationStart.screenWidth;

        canvasImage = (DraggableImageView) findViewById(R.id.canvasImage);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) canvasImage.getLayoutParams();
        // The canvas is made square, as wide and as tall as the screen width.
        lp.width = screenWidth;
        lp.height = screenWidth;
        Uri imagePath = getIntent().getParcelableExtra("uri");

        if (imagePath != null) {
            // Decoding has to happen before the file behind the URI is deleted; after that the
            // photo exists only in sourceBitmap.
            sourceBitmap = BitmapFactory.decodeFile(imagePath.getPath());
            FaceStickerCatalog.deleteFile(imagePath);
        }

        FaceStickerCatalog.clearTempImages();

        canvasImage.setImageBitmap(sourceBitmap);

        facePagerAdapter = new FacePagerAdapter(getSupportFragmentManager());

        viewPager = (ViewPager)findViewById(R.id.pager);
        viewPager.setAdapter(facePagerAdapter);

        titleIndicator = (TitlePageIndicator)findViewById(R.id.indicator);
        titleIndicator.setViewPager(viewPager);
        titleIndicator.setTypeface(ApplicationStart.typeface);


        titleIndicator.setTextColor(this.getResources().getColor(android.R.color.black));
        titleIndicator.setSelectedColor(this.getResources().getColor(android.R.color.black));
        titleIndicator.setFooterColor(this.getResources().getColor(R.color.colorHeader));

        LinearLayout linearLayout = (LinearLayout)findViewById(R.id.tabhostLL);
        ViewTreeObserver vto = linearLayout.getViewTreeObserver();
        // The listener gets the tab host layout and runs on global layout passes, when the view's
        // measured size is known.
        vto.addOnGlobalLayoutListener(new LayoutReadyListener(this, linearLayout));

        titleIndicator.setOnPageChangeListener(new PageSelectedListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the ids list of the category at packIndex; the decoded sticker becomes
        // a new layer on the canvas, and each tap counts toward the interstitial.
        Bitmap sticker = BitmapFactory.decodeResource(this.getResources(),
                FaceStickerCatalog.categories[packIndex].ids.get(position));
        BitmapLayer currentLayer = new BitmapLayer(sticker);
        canvasImage.addLayer(currentLayer);

        showInterstitialIfDue();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch, unknown ids included, falls through to return true, so each menu event is
        // reported as handled.
        switch (item.getItemId()) {
            case R.id.menu_save_btn:
                saveToGallery(false);
                break;
            case R.id.menu_delete_btn:
                canvasImage.deleteLayer();
                break;
            case R.id.menu_share_btn:
                // Sharing passes silence true, so the only toast that can appear is the share
                // error below, not a saved-to message.
                Uri shareUri = prepareShareUri(true);
                if (shareUri != null) {
                    Intent i = new Intent();
                    i.setAction(Intent.ACTION_SEND);
                    i.putExtra(Intent.EXTRA_STREAM, shareUri);
                    i.setType("image/jpeg");
                    startActivity(Intent.createChooser(i, this.getResources()
                            .getText(R.string.share_to)));
                }
                else {
                    Toast.makeText(this, this.getResources().getString(R.string.file_share_error),
                            Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.menu_visit_site:
                // The external pages open with ACTION_VIEW in whatever app handles the URI.
                Intent intent_v = new Intent(Intent.ACTION_VIEW);
                intent_v.setData(Uri.parse("http://studio.example"));
                startActivity(intent_v);
                break;
            case R.id.menu_visit_instagram:
                Intent intent_ig = new Intent(Intent.ACTION_VIEW);
                intent_ig.setData(Uri.parse("https://www.instagram.com/example_studio"));
                startActivity(intent_ig);
                break;
            case R.id.menu_more_apps:
                Intent intent_gp = new Intent(Intent.ACTION_VIEW);
                intent_gp.setData(Uri.parse("http://play.google.com/store/apps/dev?id=0000000000000000000"));
                startActivity(intent_gp);
                break;
            default:
                break;
        }

        return true;
    }
}
