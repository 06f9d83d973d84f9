/*
 * Loads a Facebook native ad and, once it arrives, inflates a layout chosen by the request's model
 * and fills it with the ad's title, body, call-to-action, icon, media and AdChoices view. The
 * container is registered for clicks with a list of clickable child views. bind must run before
 * load. Showing is gated by the request's pendingShow flag, which the first show clears, so the
 * later fallback attempts in a chain that reuse the same request will not show again. Errors and
 * clicks go straight to the AdContext's listener, and onLoaded is sent only after binding finishes
 * without an exception.
 */
package com.zennora.adsdk.client;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.zennora.adsdk.AdContext;
import com.zennora.adsdk.R;
import com.zennora.adsdk.client.base.AdClient;
import com.zennora.adsdk.log.AdLog;
import com.zennora.adsdk.consts.WiFiADModel;

import java.util.ArrayList;
import java.util.List;

public class FacebookClient implements AdClient {
    /**
     * A new ad object on each load; showAd reads whichever was created last.
     */
    private NativeAd nativeAd;
    private AdContext adContext;
    @Override
    public void bind(AdContext adContext) {
        this.adContext = adContext;
    }

    @Override
    public void load() {
        nativeAd = new NativeAd(adContext.getRequest().getContext(), adContext.getAdId());
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                if (adContext.getListener() != null) {
                    adContext.getListener().onFailed();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Success is reported from inside showAd; when pendingShow is already false, no
                // callback is made at all.
                showAd();
            }

            @Override
            public void onAdClicked(Ad ad) {
                if (adContext.getListener() != null) {
                    adContext.getListener().onClicked();
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        nativeAd.loadAd();
    }

    /**
     * Inflated against the container so the root's layout params are resolved, but not attached;
     * showAd adds it itself. A null or unlisted model keeps the big layout, and unlike the Du
     * client, light-big has its own layout.
     */
    private View inflateAdView() {
        LayoutInflater inflater = LayoutInflater.from(adContext.getRequest().getContext());
        int layoutId = R.layout.view_fb_ad_big;
        if (adContext.getRequest().getModel() != null) {
            switch (adContext.getRequest().getModel()) {
                case AD_MODEL_LARGE:
                    layoutId = R.layout.view_fb_ad_larget;
                    break;
                case AD_MODEL_MIDDLE:
                    layoutId = R.layout.view_fb_ad_middle;
                    break;
                case AD_MODEL_BANNER:
                    layoutId = R.layout.view_fb_ad_banner;
                    break;
                case AD_MODEL_LIGHT_MIDDLE:
                    layoutId = R.layout.view_fb_ad_light_middle;
                    break;
                case AD_MODEL_LIGHT_BIG:
                    layoutId = R.layout.view_fb_ad_light_big;
                    break;
                default:
                    break;
            }
        }
        return inflater.inflate(layoutId, adContext.getRequest().getContainer(), false);
    }

    private void showAd() {
        // The flag lives on the request that AdLoader passes through the whole fallback chain, so
        // it is shared by every attempt.
        if (!adContext.getRequest().isPendingShow()) {
            return;
        }
        // Cleared before inflating so a repeat load callback for this request returns early above.
        adContext.getRequest().setPendingShow(false);
        final View adView = inflateAdView();
        adContext.getRequest().getContainer().removeAllViews();
        adContext.getRequest().getContainer().addView(adView);
        //添加一个淡入动画
        adView.startAnimation(AnimationUtils.loadAnimation(adContext.getRequest().getContext(), android.R.anim.fade_in));

        ImageView contentLogo = adView.findViewById(R.id.im_content_logo);
        TextView contentHeadLine = adView.findViewById(R.id.tv_content_headline);
        TextView contentBody = adView.findViewById(R.id.tv_content_body);
        Button contentBtn = adView.findViewById(R.id.btn_content_action);

        // Delayed 1000 ms after the view is added; the sweep reads the ad view's measured width.
        if (adContext.getRequest().isLightEnabled()) {
            adView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startLightAnimation(adView.findViewById(R.id.view_light), adView);
                }
            }, 1000);
        }

        // Logo, headline, body and button are always clickable; non-banner layouts add the media
        // view.
        List<View> clickAbleViews = new ArrayList<View>();

        clickAbleViews.add(contentLogo);
        clickAbleViews.add(contentHeadLine);
        clickAbleViews.add(contentBody);
        clickAbleViews.add(contentBtn);
        try {
            // Enum identity check, so a null model counts as non-banner and needs an im_content_ad
            // MediaView.
            if (WiFiADModel.AD_MODEL_BANNER != adContext.getRequest().getModel()) {

                MediaView nativeAdMedia = adView.findViewById(R.id.im_content_ad);
                nativeAdMedia.setNativeAd(nativeAd);
                clickAbleViews.add(nativeAdMedia);
            }

            contentHeadLine.setText(nativeAd.getAdTitle());
            contentBody.setText(nativeAd.getAdBody());
            contentBtn.setText(nativeAd.getAdCallToAction());

            NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), contentLogo);

            LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
            AdChoicesView adChoicesView = new AdChoicesView(adContext.getRequest().getContext(), nativeAd, true);
            adChoicesContainer.addView(adChoicesView);
            // The container is registered as the ad's view, together with the clickable children
            // listed above.
            nativeAd.registerViewForInteraction(adContext.getRequest().getContainer(), clickAbleViews);

            // Reached only if every binding step succeeded; on an exception the view stays in the
            // container, the error is logged, and no callback is made.
            if (adContext.getListener() != null) {
                adContext.getListener().onLoaded();
            }
        } catch (Exception e) {
            AdLog.error("WYFacebookClient onFacebookAdLoaded exception", e);
        }
    }

    /**
     * Same sweep as the Du client: -50 to measured width minus 100 over 1000 ms with a fade in and
     * out, then a restart 2000 ms after each end.
     */
    private void startLightAnimation(final View lightView, final View contentView) {
        try {
            ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(lightView, "translationX", new float[]{-50, contentView.getMeasuredWidth() - 100});
            translateAnimator.setDuration(1000);
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(lightView, "alpha", 0, 1, 1, 1, 1, 1, 0);
            alphaAnimator.setDuration(1000);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(translateAnimator, alphaAnimator);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // The light view becomes visible only when a sweep starts.
                    lightView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    lightView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startLightAnimation(lightView, contentView);
                        }
                    }, 2000);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animatorSet.start();
        } catch (Exception e) {
            // A failure while building or starting the animation is logged, and the repeat loop
            // ends.
            AdLog.error("StartLightAnim Exception", e);
        }
    }
}
