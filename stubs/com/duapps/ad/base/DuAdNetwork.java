/*
 * Stand-in for the DU ad SDK's DuAdNetwork, which no registry here serves. There is no ad network
 * to set up here.
 */
package com.duapps.ad.base;

import android.content.Context;

public class DuAdNetwork {

    private DuAdNetwork() {
    }

    public static void init(Context context, String placementConfig) {
    }
}
