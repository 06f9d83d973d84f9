/*
 * Stand-in for Facebook Audience Network's MediaView, which no registry here serves: the view where
 * a native ad's media would show. The stand-in network serves no media.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The stand-in network serves no media to show.
     */
    public void setNativeAd(NativeAd nativeAd) {
    }
}
