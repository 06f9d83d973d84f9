/*
 * Loads one Du native ad and shows it in a layout chosen by the request's model, filling in the
 * icon, image, title, short description and call-to-action. load inflates the layout, creates the
 * SDK ad object once per client instance, attaches a listener and starts the load. The listener
 * reports errors, clicks and null results to the AdContext's listener. A usable result is bound on
 * the UI thread through the request's context, which must be an Activity. When the request enables
 * it, a looping shine animation runs across the shown ad.
 */
package com.zennora.adsdk.client;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.duapps.ad.AdError;
import com.duapps.ad.DuAdListener;
import com.duapps.ad.DuNativeAd;
import com.zennora.adsdk.AdContext;
import com.zennora.adsdk.R;
import com.zennora.adsdk.client.base.AdClient;
import com.zennora.adsdk.log.AdLog;
import com.zennora.adsdk.consts.WiFiADModel;

public class DuClient implements AdClient {
    /**
     * Created on the first load and reused by later loads on the same instance.
     */
    private DuNativeAd nativeAd;

    private AdContext adContext;
    /**
     * Replaced on every load; bindNativeAd and the shine animation read this field rather than a
     * parameter.
     */
    private View adView;

    @Override
    public void bind(AdContext adContext) {
        this.adContext=adContext;
    }

    @Override
    public void load() {
        // The big layout is the default; a null model, AD_MODEL_LIGHT_BIG and any other unlisted
        // model keep it.
        int layoutId = R.layout.view_baidu_ad_big;
        if (adContext.getRequest().getModel() != null) {
            switch (adContext.getRequest().getModel()) {
                case AD_MODEL_LARGE:
                    layoutId = R.layout.view_baidu_ad_larget;
                    break;
                case AD_MODEL_MIDDLE:
                    layoutId = R.layout.view_baidu_ad_middle;
                    break;
                case AD_MODEL_BANNER:
                    layoutId = R.layout.view_baidu_ad_banner;
                    break;
                case AD_MODEL_LIGHT_MIDDLE:
                    layoutId = R.layout.view_baidu_ad_light_middle;
                    break;
                default:
                    break;
            }
        }
        // Inflated without a parent; bindNativeAd adds it to the container later.
        adView = View.inflate(adContext.getRequest().getContext(), layoutId, null);
        if (nativeAd == null) {
            // The ad id must be a decimal integer; anything else makes Integer.parseInt throw out
            // of load.
            nativeAd = new DuNativeAd(adContext.getRequest().getContext(), Integer.parseInt(adContext.getAdId()), 2);
        }
        nativeAd.setMobulaAdListener(new DuAdListener() {
            @Override
            public void onError(DuNativeAd duNativeAd, final AdError adError) {
                if (adContext.getListener() != null) {
                    adContext.getListener().onFailed();
                }
            }

            @Override
            public void onClick(DuNativeAd duNativeAd) {
                if (adContext.getListener() != null) {
                    adContext.getListener().onClicked();
                }
            }

            @Override
            public void onAdLoaded(final DuNativeAd loadedAd) {
                // A null loaded ad is dropped and reported as a failure.
                if (loadedAd == null) {
                    if (adContext.getListener() != null) {
                        adContext.getListener().onFailed();
                    }
                    return;
                }

                ((Activity) adContext.getRequest().getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Non-banner ads without an image are not shown and are reported as
                        // a failure. Banner layouts have no large image, so they are shown
                        // regardless.
                        if (!TextUtils.isEmpty(loadedAd.getImageUrl()) || WiFiADModel.AD_MODEL_BANNER == adContext.getRequest().getModel()) {
                            bindNativeAd(adContext.getRequest().getContainer(), loadedAd);
                            if (adContext.getListener() != null) {
                                adContext.getListener().onLoaded();
                            }
                            // The shine starts 1000 ms after the ad is shown; the animation's
                            // travel distance comes from the view's measured width.
                            if (adContext.getRequest().isLightEnabled()) {
                                adView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        startLightAnimation(adView.findViewById(R.id.view_light), adView);
                                    }
                                }, 1000);
                            }
                        } else if (adContext.getListener() != null) {
                            adContext.getListener().onFailed();
                        }
                    }
                });
            }
        });
        // Starts the asynchronous load; every outcome arrives through the listener set above.
        nativeAd.load();
    }

    /**
     * Any exception during binding is only printed; the listener is told the ad loaded after this
     * returns.
     */
    private void bindNativeAd(FrameLayout resultContainer, DuNativeAd nativeAd) {
        try {
            // The view ids are shared by all the layouts above, so each layout must contain them.
            ImageView im_content_logo = adView.findViewById(R.id.im_content_logo);
            TextView tv_content_headline = adView.findViewById(R.id.tv_content_headline);
            TextView tv_content_body = adView.findViewById(R.id.tv_content_body);
            TextView btn_content_action = adView.findViewById(R.id.btn_content_action);
            //banner没有大图
            if (WiFiADModel.AD_MODEL_BANNER != adContext.getRequest().getModel()) {
                ImageView img = adView.findViewById(R.id.im_content_ad);
                Glide.with(resultContainer.getContext()).load(nativeAd.getImageUrl()).into(img);
            }
            Glide.with(resultContainer.getContext()).load(nativeAd.getIconUrl()).into(im_content_logo);
            tv_content_headline.setText(nativeAd.getTitle());
            tv_content_body.setText(nativeAd.getShortDesc());
            btn_content_action.setText(nativeAd.getCallToAction());
            // Registers the container for click tracking, then swaps this ad in as the container's
            // only child.
            nativeAd.registerViewForInteraction(resultContainer);
            resultContainer.removeAllViews();
            resultContainer.addView(adView);
            //添加一个淡入动画
            adView.startAnimation(AnimationUtils.loadAnimation(adContext.getRequest().getContext(), android.R.anim.fade_in));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sweeps lightView from x -50 to width minus 100 over 1000 ms; for a 400 px wide ad that is
     * -50 to 300. Alpha runs over seven evenly spaced keyframes: 0 at the start, 1 through the
     * middle, 0 at the end. After each end it restarts itself 2000 ms later, so the shine repeats
     * about every 3 seconds.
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
                    // The light view is shown only once the animation starts, so it is not visible
                    // before the first sweep.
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
            // Any failure while building or starting the animation is logged, and the loop stops
            // there.
            AdLog.error("StartLightAnim Exception", e);
        }
    }
}
