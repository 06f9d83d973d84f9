/*
 * Stand-in for the DU ad SDK's DuNativeAd, which no registry here serves. No ad network is
 * reachable here: a load answers no fill, unless a test has handed this stand-in an ad for the
 * placement id through serve(). Either answer comes on the main thread after load() returns.
 */
package com.duapps.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;

public class DuNativeAd {

    private static final SparseArray<String[]> servedAds = new SparseArray<>();

    private final int placementId;
    private DuAdListener listener;
    private String[] content;

    public DuNativeAd(Context context, int placementId, int cacheSize) {
        this.placementId = placementId;
    }

    /**
     * For tests: the ad that the placement fills with from now on.
     */
    public static void serve(int placementId, String title, String shortDesc, String callToAction,
                             String imageUrl) {
        servedAds.put(placementId, new String[]{title, shortDesc, callToAction, imageUrl});
    }

    public void setMobulaAdListener(DuAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        final String[] served = servedAds.get(placementId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (served == null) {
                    listener.onError(DuNativeAd.this, AdError.NO_FILL_ERROR);
                } else {
                    content = served;
                    listener.onAdLoaded(DuNativeAd.this);
                }
            }
        });
    }

    public String getTitle() {
        return content[0];
    }

    public String getShortDesc() {
        return content[1];
    }

    public String getCallToAction() {
        return content[2];
    }

    public String getImageUrl() {
        return content[3];
    }

    /**
     * The stand-in network serves no icons.
     */
    public String getIconUrl() {
        return null;
    }

    public void registerViewForInteraction(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(DuNativeAd.this);
            }
        });
    }
}
