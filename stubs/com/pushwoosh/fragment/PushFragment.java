package com.pushwoosh.fragment;

import android.support.v4.app.FragmentActivity;

/**
 * Stand-in for Pushwoosh (its served SDK needs Google Cloud Messaging, which is not served): takes
 * the activity and does nothing more.
 */
public class PushFragment {
    public static void init(FragmentActivity activity) {
    }
}
