/*
 * Supplies app-store URL prefixes, picking an Amazon or a Google Play form by a flag, and a helper
 * that uses reflection to make ViewConfiguration report no permanent menu key. Each prefix ends
 * with a query parameter waiting for its value.
 */
package com.pritedex.ads;

import android.content.Context;
import android.view.ViewConfiguration;

import java.lang.reflect.Field;

public class StoreLinks {

    public static String getStorePrefix(boolean amazon)
    {
        String result;
        if (amazon) {
            result = "amzn://apps/android?p=";
        } else {
            result = "market://details?id=";
        }
        return result;
    }

    public static void disablePermanentMenuKey(Context ctx) {
        try {
            ViewConfiguration vc = ViewConfiguration.get(ctx);
            // Reaches a non-public field by name. If the field is missing, cannot be made
            // accessible or cannot be set, the catch below swallows the exception and the
            // configuration stays as it was.
            Field config = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if(config != null) {
                config.setAccessible(true);
                config.setBoolean(vc, false);
            }

        } catch (Exception ex) {
            // Ignore
        }

    }

    public static String getWebStorePrefix(boolean amazon)
    {
        String result;
        if (amazon) {
            result = "http://www.amazon.com/gp/mas/dl/android?p=";
        } else {
            result = "http://play.google.com/store/apps/details?id=";
        }
        return result;
    }

}
