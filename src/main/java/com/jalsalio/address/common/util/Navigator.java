/*
 * Starts the main screen from the given context with an explicit intent to its activity class.
 */
package com.jalsalio.address.common.util;

import android.content.Context;
import android.content.Intent;

import com.jalsalio.address.activity.MainActivity;

public class Navigator {

    private Navigator() {
    }

    public static void startMain(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }
}
