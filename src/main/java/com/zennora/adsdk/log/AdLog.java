/*
 * Logs ad errors and their throwable at error level under the AdSdk tag.
 */
package com.zennora.adsdk.log;

import android.util.Log;

public class AdLog {

    private static final String TAG = "AdSdk";

    private AdLog() {
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
