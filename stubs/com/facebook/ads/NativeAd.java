/*
 * Stand-in for Facebook Audience Network's NativeAd, which no registry here serves. No ad network
 * is reachable here: a load answers no fill, unless a test has handed this stand-in an ad for the
 * placement through serve(). Either answer comes on the main thread after loadAd() returns.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeAd implements Ad {

    private static final Map<String, String[]> servedAds = new HashMap<>();

    private final String placementId;
    private AdListener adListener;
    private String[] content;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    /**
     * For tests: the ad that the placement fills with from now on.
     */
    public static void serve(String placementId, String title, String body, String callToAction) {
        servedAds.put(placementId, new String[]{title, body, callToAction});
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        final String[] served = servedAds.get(placementId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (served == null) {
                    adListener.onError(NativeAd.this, AdError.NO_FILL);
                } else {
                    content = served;
                    adListener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    public String getAdTitle() {
        return content[0];
    }

    public String getAdBody() {
        return content[1];
    }

    public String getAdCallToAction() {
        return content[2];
    }

    /**
     * The stand-in network serves no icons.
     */
    public Image getAdIcon() {
        return null;
    }

    /**
     * Shows the image in the view; the stand-in network serves no images.
     */
    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
    }

    /**
     * Only clicks are wired here. This stub never calls onLoggingImpression, which the SDK calls
     * when it logs an impression.
     */
    public void registerViewForInteraction(View container, List<View> clickableViews) {
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adListener.onAdClicked(NativeAd.this);
            }
        };
        container.setOnClickListener(onClick);
        for (View view : clickableViews) {
            view.setOnClickListener(onClick);
        }
    }

    public static class Image {
    }
}
