/*
 * Stand-in for Google Mobile Ads' MobileAds, which no registry here serves. There is no ad network
 * to set up here.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
    }
}
