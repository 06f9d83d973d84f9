/*
 * Stand-in for Google Mobile Ads' NativeExpressAdView, which no registry here serves. No ad network
 * is reachable here: a load answers no fill, unless a test has handed this stand-in an ad for the
 * unit id through serve(); a served ad shows its text. Either answer comes on the main thread after
 * loadAd returns.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class NativeExpressAdView extends FrameLayout {

    private static final Map<String, String> servedAds = new HashMap<>();

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public NativeExpressAdView(Context context) {
        super(context);
    }

    /**
     * For tests: the text of the ad that the unit id fills with from now on.
     */
    public static void serve(String adUnitId, String text) {
        servedAds.put(adUnitId, text);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        final String served = servedAds.get(adUnitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (served == null) {
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                    }
                    return;
                }
                TextView text = new TextView(getContext());
                text.setText(served);
                // The ad request is never read, unlike the real view, which sends its targeting to
                // the network.
                text.setMinHeight((int) (adSize.getHeight() * getResources().getDisplayMetrics().density));
                removeAllViews();
                addView(text);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }
}
