package com.pritedex.game.clashmyface;

import android.app.Activity;
import android.content.Intent;

/**
 * Runs when the splash time is over: opens the main screen and closes the splash.
 */
class SplashTimerTask implements Runnable {

    private final Activity activity;

    SplashTimerTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, ActivityMain.class));
        activity.finish();
    }
}
