/*
 * Reads and writes int values in the private preferences file named by NAME, fetched through the
 * application instance on each call.
 */
package com.jalsalio.address.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalsalio.address.MyIPApplication;

/**
 * The app's shared preferences.
 */
public class Prefs {

    private static final String NAME = "my_ip";

    private Prefs() {
    }

    private static SharedPreferences preferences() {
        return MyIPApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int defaultValue) {
        return preferences().getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        // apply updates memory at once and writes the file later, so a following getInt already
        // sees the value.
        preferences().edit().putInt(key, value).apply();
    }
}
