/*
 * Stand-in for the DU ad SDK's DuAdListener, which no registry here serves.
 */
package com.duapps.ad;

public interface DuAdListener {

    void onError(DuNativeAd duNativeAd, AdError adError);

    void onAdLoaded(DuNativeAd duNativeAd);

    void onClick(DuNativeAd duNativeAd);
}
