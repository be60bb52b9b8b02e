/*
 * Application class that installs MultiDex and fills static fields with screen size, text size,
 * locale flag and typeface; activities read these fields instead of measuring again.
 */
package com.pritedex.game.clashmyface;

import android.content.Context;
import android.graphics.Typeface;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

public class ApplicationStart extends MultiDexApplication {
	public static Context appContext;
	public static int screenHeight, screenWidth, isRussianLocale;
	public static float textSize;
	public static Typeface typeface;
	@Override
	protected void attachBaseContext(Context base) {
		// MultiDex must be installed here, before any class from a secondary dex is loaded.
		super.attachBaseContext(base);
        MultiDex.install(this);
    }
	@Override
	public void onCreate() {
        super.onCreate();
		appContext = this;
		// Measured once at app start, in the orientation of that moment; the values are not
		// updated later.
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		// 4% of the screen width in pixels, e.g. 1080 gives 43.2.
		textSize = (float)(screenWidth * 0.04);
		
		// 1 when the configured country code is "RU", otherwise 0.
		isRussianLocale = getResources().getConfiguration().locale.getCountry().equals("RU") ? 1 : 0;
		
		typeface = Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");
	}
}
