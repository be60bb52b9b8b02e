/*
 * Lets the user pick a photo from the gallery or take one with the camera, crops it to a square,
 * and opens ActivityEditFace with the cropped image. A button click checks runtime permissions,
 * then openGallery or openCamera launches an external app, and onActivityResult passes the
 * returned image to Picasso, which scales it into imageLoadCallback. startCropActivity launches
 * uCrop from tempImageUri, and the crop result goes through openNextActivity, which shows an
 * interstitial on every second call when one is loaded. The image URIs and nextIntent are fields
 * that survive recreation through the saved instance state, and the progress bar stays visible
 * while an external app is open.
 */
package com.pritedex.game.clashmyface;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pritedex.ads.ActivityRate;
import com.pritedex.game.pokeselfie.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Logger;
import com.google.android.gms.analytics.Tracker;
import com.pushwoosh.fragment.PushEventListener;
import com.pushwoosh.fragment.PushFragment;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.yalantis.ucrop.UCrop;

public class ActivityMain extends FragmentActivity implements PushEventListener {

	/**
	 * Temp file handed to the camera app as EXTRA_OUTPUT; the camera result is read back from this
	 * file, not from the returned Intent.
	 */
	Uri cameraImageUri = null;
	/**
	 * Temp file created for the gallery request; it is deleted as soon as the gallery result
	 * arrives, because the picked image comes back in data.getData().
	 */
	private Uri galleryImageUri = null;
	/**
	 * Source image for cropping, read by startCropActivity; it must be set before that call.
	 * Within this class it is only assigned on state restore and cleared after a successful crop.
	 */
	Uri tempImageUri = null;
	/**
	 * Destination file for the uCrop output; saved under the key "tempImageUri2".
	 */
	private Uri cropOutputUri = null;
	AdView adView;
	InterstitialAd interstitialAd;
	/**
	 * Request codes for permission requests and startActivityForResult; the switch statements
	 * below dispatch on them, so each must stay distinct from the others and from
	 * UCrop.REQUEST_CROP.
	 */
	private final int
			storagePermissionRequest = 0xFF01,
			galleryPermissionRequest = 0xFF02,
			cameraPermissionRequest = 0xFF03,
			galleryRequest = 200,
			cameraRequest = 201;
	// Picasso holds its target only weakly, so the callback is kept in a field.
	private Target imageLoadCallback = new ImageLoadCallbackImpl(this);



	private Tracker tracker;


	/**
	 * Decodes the image no larger than the screen size: centerCrop fills the screen box, and
	 * onlyScaleDown keeps smaller images at their own size. The bitmap goes to imageLoadCallback,
	 * not to a view.
	 */
	private void loadImage(Uri imageUri) {
		Picasso.with(this)
				.load(imageUri)
				.resize(ApplicationStart.screenWidth, ApplicationStart.screenHeight)
				.centerCrop()
				.onlyScaleDown()
				.into(imageLoadCallback);
	}

	/**
	 * Makes the button a square a quarter of the screen width, e.g. 1080 px wide gives 270 x 270;
	 * the cast requires the button's parent to be a LinearLayout.
	 */
	private void sizeButton(Button btn) {
		int btnSize = (int)(0.25 * ApplicationStart.screenWidth);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btn.getLayoutParams();
		params.height = params.width = btnSize;
	}

	/**
	 * Top padding is 10% of screen width, e.g. 108 px on a 1080 px screen.
	 */
	private void padLayout(LinearLayout layout) {
		layout.setPadding(0, (int)(0.1 * ApplicationStart.screenWidth), 0, 0);
	}

	/**
	 * Text size is in raw pixels, because ApplicationStart computes textSize from pixel width.
	 */
	private void styleText(TextView tv) {
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ApplicationStart.textSize);
		tv.setTypeface(ApplicationStart.typeface);
	}

	/**
	 * Shows the progress bar right after launch; onActivityResult hides it again when the result
	 * is not RESULT_OK.
	 */
	private void openGallery() {
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.setType("image/*");
		galleryImageUri = Uri.fromFile(FaceStickerCatalog.createTempImageFile());
		i.putExtra(MediaStore.EXTRA_OUTPUT, galleryImageUri);
		startActivityForResult(i, galleryRequest);
		findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
	}

	private void openCamera() {
		Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		cameraImageUri = Uri.fromFile(FaceStickerCatalog.createTempImageFile());
		i.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
		i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		// Starts the camera only if an app can handle the capture intent; the progress bar is
		// shown either way.
		if (i.resolveActivity(getPackageManager()) != null){
			startActivityForResult(i, cameraRequest);
		}
		findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
	}

	/**
	 * Crops tempImageUri into a new temp file at a fixed 1:1 ratio. The result comes back to
	 * onActivityResult under UCrop.REQUEST_CROP.
	 */
	final void startCropActivity() {
		System.err.println("startCropActivity");
		UCrop.Options ucropOptions = new UCrop.Options();
		ucropOptions.setToolbarColor(getResources().getColor(R.color.colorHeader));
		ucropOptions.setStatusBarColor(getResources().getColor(R.color.colorHeaderUp));
		ucropOptions.setActiveWidgetColor(getResources().getColor(R.color.colorHeader));

		cropOutputUri = Uri.fromFile(FaceStickerCatalog.createTempImageFile());
		UCrop.of(tempImageUri, cropOutputUri)
				.withOptions(ucropOptions)
				.withAspectRatio(1, 1)
				.start(this);

	}

	/**
	 * Kept in a field so the target screen is still known after an interstitial is shown and after
	 * the activity is recreated (it is saved as "nextActivity").
	 */
	Intent nextIntent;
	/**
	 * Increments a persisted counter on every call. Example: the first call gives 1 and starts
	 * nextIntent at once; the second gives 2 and shows the interstitial if loaded. When the ad is
	 * shown, nextIntent is not started here.
	 */
	private void openNextActivity() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		long counter = prefs.getLong("START_DETAILS", 0);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong("START_DETAILS", ++counter);
		editor.commit();

		if (interstitialAd.isLoaded() && counter % 2 == 0) interstitialAd.show();
		else startActivity(nextIntent);
	}

	/**
	 * Dispatches on requestCode. Gallery and camera results go to loadImage; a successful crop
	 * builds nextIntent with the uCrop output URI under "uri".
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode){
			case galleryRequest:
				// Runs whatever resultCode is, so a cancelled pick still removes its empty temp
				// file.
				FaceStickerCatalog.deleteFile(galleryImageUri);
				galleryImageUri = null;
				if (resultCode == Activity.RESULT_OK){
					loadImage(data.getData());
				}
				break;
			case cameraRequest:
				if (resultCode == Activity.RESULT_OK){
					loadImage(cameraImageUri);
				}
				break;
			case UCrop.REQUEST_CROP:
				if (resultCode == Activity.RESULT_OK){
					FaceStickerCatalog.deleteFile(tempImageUri);
					tempImageUri = null;
					nextIntent = new Intent(ActivityMain.this, ActivityEditFace.class);
					nextIntent.putExtra("uri", UCrop.getOutput(data));
					openNextActivity();
					
					findViewById(R.id.progressBar).setVisibility(View.INVISIBLE);
				}
				break;
			default:
				break;
		}
		// Hides the progress bar on any cancelled or failed result, including unknown request
		// codes.
		if (resultCode != Activity.RESULT_OK)
			findViewById(R.id.progressBar).setVisibility(View.INVISIBLE);
	}

	/**
	 * Back opens the rating screen with theme and colour extras and finishes this activity;
	 * returning true consumes the key so the default back handling does not also run.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		if (keyCode == KeyEvent.KEYCODE_BACK) {

            Intent i = new Intent(this, ActivityRate.class);

            i.putExtra("from_package", getPackageName());
            i.putExtra("is_amazon", false);
            i.putExtra("is_light_theme", false);

            i.putExtra("rate_bg_res_id", R.drawable.ad_dark_bg);
            i.putExtra("rate_img_res_id", R.drawable.ic_launcher_192);
            i.putExtra("rate_text_color", getResources().getColor(android.R.color.white));
            i.putExtra("rate_btn_rate_color", getResources().getColor(R.color.green));
            i.putExtra("rate_btn_other_color", getResources().getColor(android.R.color.white));

            startActivity(i);
            finish();

            return true;
        }
		return super.onKeyDown(keyCode, event);
	}

    /**
     * Restores the fields that onSaveInstanceState writes; the keys must match those used there.
     * This matters because the activity can be recreated while the camera or cropper is in front.
     */
    @Override
	protected void onRestoreInstanceState(Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState.containsKey("cameraImageUri"))
			cameraImageUri = Uri.parse(savedInstanceState.getString("cameraImageUri"));
		if (savedInstanceState.containsKey("galleryImageUri"))
			galleryImageUri = Uri.parse(savedInstanceState.getString("galleryImageUri"));
		if (savedInstanceState.containsKey("tempImageUri"))
			tempImageUri = Uri.parse(savedInstanceState.getString("tempImageUri"));
		if (savedInstanceState.containsKey("tempImageUri2"))
			cropOutputUri = Uri.parse(savedInstanceState.getString("tempImageUri2"));
		if (savedInstanceState.containsKey("nextActivity"))
			nextIntent = savedInstanceState.getParcelable("nextActivity");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		if (cameraImageUri != null) outState.putString("cameraImageUri", cameraImageUri.toString());
		if (galleryImageUri != null) outState.putString("galleryImageUri", galleryImageUri.toString());
		if (tempImageUri != null) outState.putString("tempImageUri", tempImageUri.toString());
		if (cropOutputUri != null) outState.putString("tempImageUri2", cropOutputUri.toString());
		if (nextIntent != null) outState.putParcelable("nextActivity", nextIntent);
	}

	/**
	 * Sets up the layout, ads and window colours, counts fresh starts, sizes views from the screen
	 * width, and asks for storage permission if reading is not yet granted.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);

		PushFragment.init(this);


		// ads
		adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adView.setAdListener(new AdViewListener(this));
		// The banner starts hidden; AdViewListener receives its load events.
		adView.setVisibility(View.INVISIBLE);
		
		// One AdRequest is reused for the banner and the interstitial; the interstitial has to be
		// loaded before openNextActivity can show it.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		interstitialAd.setAdListener(new MainInterstitialAdListener(this));
		interstitialAd.loadAd(adRequest);

		if ( Build.VERSION.SDK_INT >= 21 ) {
			Window window = this.getWindow();
			window.addFlags( WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.clearFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.setStatusBarColor( this.getResources().getColor(R.color.colorHeaderUp) );
		}

		// Counts only fresh launches, so recreation after rotation does not bump START_COUNTER.
		// The new count is sent both as the event label and as its value.
		if (savedInstanceState == null) {
			// count app starts
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			long counter = prefs.getLong("START_COUNTER", 0);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putLong("START_COUNTER", ++counter);
			editor.commit();

			Tracker t = getTracker();
			// Build and send an Event.
			t.send(new HitBuilders.EventBuilder()
							.setCategory("START")
							.setAction("COUNT")
							.setLabel(String.valueOf(counter))
							.setValue(counter)
							.build()
			);
		}

		FaceStickerCatalog.disablePermanentMenuKey(this);

		sizeButton((Button)findViewById(R.id.btn_main_gallery));
		sizeButton((Button)findViewById(R.id.btn_main_camera));
		styleText((TextView)findViewById(R.id.text_main_gallery));
		styleText((TextView)findViewById(R.id.text_main_camera));
		padLayout((LinearLayout)findViewById(R.id.ll_main_1));
		padLayout((LinearLayout)findViewById(R.id.ll_main_2));

		ImageView imgTop = (ImageView)findViewById(R.id.img_main_top);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)imgTop.getLayoutParams();
		params.width = (int)(0.7 * ApplicationStart.screenWidth);
		// Keeps a width-to-height ratio of 651 to 201. Example: 1080 px screen gives width 756,
		// height 756 * 201 / 651 = 233.
		params.height = params.width * 201 / 651;

		// request required permissions
		if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			// The outcome is not used; the gallery and camera clicks check permissions again on
			// their own.
			ActivityCompat.requestPermissions(
					this,
					new String[]{
							android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
							android.Manifest.permission.READ_EXTERNAL_STORAGE
					},
					storagePermissionRequest);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	 public void onGalleryClick(View view){
		// PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when both are
		// granted; one denial gives -1 and triggers the request.
		if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) +
				ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(
					this,
					new String[]{
							android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
							android.Manifest.permission.READ_EXTERNAL_STORAGE
					},
					galleryPermissionRequest);
		}
		else {
			openGallery();
		}
	}
	
	 /**
	  * Without a camera feature it only shows a toast. Otherwise it uses the same sum check over
	  * three permissions before opening the camera.
	  */
	 public void onCameraClick(View view){
		 if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)){
			 if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) +
					 ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) +
					 ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				 ActivityCompat.requestPermissions(
						 this,
						 new String[]{
								 android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
								 android.Manifest.permission.READ_EXTERNAL_STORAGE,
								 android.Manifest.permission.CAMERA
						 },
						 cameraPermissionRequest);
			 }
			 else openCamera();
		 }
		 else Toast.makeText(ActivityMain.this, "Your device does not support using the camera", Toast.LENGTH_LONG).show();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()){
			case R.id.menu_more_apps:
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse("http://play.google.com/store/apps/dev?id=DEVELOPER_ID"));
				startActivity(i);
				break;
			case R.id.menu_visit_site:
				Intent i2 = new Intent(Intent.ACTION_VIEW);
				i2.setData(Uri.parse("http://studio.example"));
				startActivity(i2);
				break;
			case R.id.menu_visit_instagram:
				Intent i1 = new Intent(Intent.ACTION_VIEW);
				i1.setData(Uri.parse("https://www.instagram.com/example_studio"));
				startActivity(i1);
				break;
		}

		return true;
	}

	/**
	 * grantResults follow the order of the array passed to requestPermissions. An unknown request
	 * code shows the "not granted" toast.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults){
		switch (requestCode){
			case cameraPermissionRequest:
				// All three must be granted: storage write, storage read and the camera.
				if (grantResults.length > 2 &&
						grantResults[0] == PackageManager.PERMISSION_GRANTED &&
						grantResults[1] == PackageManager.PERMISSION_GRANTED &&
						grantResults[2] == PackageManager.PERMISSION_GRANTED){
					openCamera();
				}
				break;
			// Only index 0, WRITE_EXTERNAL_STORAGE, is checked before opening the gallery.
			case galleryPermissionRequest:
				if (grantResults.length > 0 &&
						grantResults[0] == PackageManager.PERMISSION_GRANTED){
					openGallery();
				}
				break;
			// The startup storage request has no follow-up action.
			case storagePermissionRequest:
				if (grantResults.length > 0 &&
						grantResults[0] == PackageManager.PERMISSION_GRANTED){
				}
				break;
			default:
				Toast.makeText(this, "Required permissions are not granted", Toast.LENGTH_LONG).show();
				break;
		}
	}

	/**
	 * Push registration and message callbacks required by PushEventListener; all of them are empty
	 * here.
	 */
	@Override
	public void doOnUnregisteredError(String s) {
	}

	@Override
	public void doOnUnregistered(String s) {
	}

	@Override
	public void doOnRegisteredError(String s) {
	}

	@Override
	public void doOnRegistered(String s) {
	}

	@Override
	public void doOnMessageReceive(String s) {
	}

    /**
     * Builds the Analytics tracker lazily on first use with verbose logging and advertising ID
     * collection. After that the same tracker is returned for this activity instance, and
     * synchronized stops two threads from creating two trackers.
     */
    synchronized public Tracker getTracker() {
        if (tracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            analytics.getLogger().setLogLevel(Logger.LogLevel.VERBOSE);
            tracker = analytics.newTracker(R.xml.global_tracker);
            tracker.enableAdvertisingIdCollection(true);
        }
        return tracker;
    }
}
