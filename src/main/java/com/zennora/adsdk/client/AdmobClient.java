/*
 * Loads one AdMob native express ad and, when it arrives, puts it into the request's container
 * with a fade-in. bind must run before load, because load reads the request, the ad id and the
 * listener from the bound AdContext. The ad size follows the request's model. Load success calls
 * onLoaded and load failure calls onFailed, while clicks are not forwarded.
 */
package com.zennora.adsdk.client;

import android.view.animation.AnimationUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.zennora.adsdk.AdContext;
import com.zennora.adsdk.client.base.AdClient;
import com.zennora.adsdk.log.AdLog;
import com.zennora.adsdk.consts.WiFiADModel;

public class AdmobClient implements AdClient {

    private AdContext adContext;
    @Override
    public void bind(AdContext adContext) {
        this.adContext=adContext;
    }

    @Override
    public void load() {
        buildAdView();
    }

    private void buildAdView() {
        //创建一个request广告请求
        AdRequest request = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        //设置广告大小
        final NativeExpressAdView adView = new NativeExpressAdView(adContext.getRequest().getContext());

        // Enum identity checks, so a null model falls to the last branch: middle 320x150, banner
        // 320x80, large 360x450, anything else 320x300.
        if (WiFiADModel.AD_MODEL_MIDDLE == adContext.getRequest().getModel()) {
            adView.setAdSize(new AdSize(320, 150));
        } else if (WiFiADModel.AD_MODEL_BANNER == adContext.getRequest().getModel()) {
            adView.setAdSize(new AdSize(320, 80));
        } else if(WiFiADModel.AD_MODEL_LARGE==adContext.getRequest().getModel()){
            adView.setAdSize(new AdSize(360, 450));
        } else {
            adView.setAdSize(new AdSize(320, 300));
        }
        //设置adUnitId,GoogleAdmob的广告Id
        adView.setAdUnitId(adContext.getAdId());

        //加载广告
        try {
            // An exception thrown here is only logged, and the listener is not told of any
            // failure.
            adView.loadAd(request);
        } catch (Exception e) {
            AdLog.error("WYAdmobClient loadExpressAd exception", e);
        }
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                // Clears the container first so it holds only this ad view.
                adContext.getRequest().getContainer().removeAllViews();
                adContext.getRequest().getContainer().addView(adView);
                adView.startAnimation(AnimationUtils.loadAnimation(adContext.getRequest().getContext(), android.R.anim.fade_in));
                if (adContext.getListener() != null) {
                    adContext.getListener().onLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (adContext.getListener() != null) {
                    adContext.getListener().onFailed();
                }
            }
        });
    }
}
