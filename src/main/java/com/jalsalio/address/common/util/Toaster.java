/*
 * Shows a short toast of a string resource via the application context, needing no activity.
 */
package com.jalsalio.address.common.util;

import android.widget.Toast;

import com.jalsalio.address.MyIPApplication;

public class Toaster {

    private Toaster() {
    }

    public static void show(int resId) {
        Toast.makeText(MyIPApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }
}
