/*
 * Full-screen splash that initialises Mobile Ads, sizes its image from the shorter side of the
 * display, and posts SplashTimerTask to run after 2000 ms.
 */
package com.pritedex.game.clashmyface;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pritedex.game.pokeselfie.R;
import com.google.android.gms.ads.MobileAds;

public class ActivitySplash extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");

        // resize image
        int screenWidth = Math.min(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        ImageView img = (ImageView)findViewById(R.id.splashImg);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)img.getLayoutParams();
        params.height = (int)(screenWidth * 0.7);
        // Height is 70% of the shorter side and width keeps a ratio of 414 to 463. Example: 1080
        // gives height 756, width 756 * 414 / 463 = 675.
        params.width = params.height * 414 / 463;

        // show splash for some seconds
        new Handler().postDelayed(new SplashTimerTask(this), 2000L);
    }
}
