/*
 * Stand-in for Facebook Audience Network's AdChoicesView, which no registry here serves: an empty
 * view beside the ad.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdChoicesView extends LinearLayout {

    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
