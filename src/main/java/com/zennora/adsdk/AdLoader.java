/*
 * A single shared loader that chooses an ad network for a named placement and walks a fallback
 * chain until one network shows an ad. init stores the placement configs and starts the AdMob and
 * Du SDKs, and it must run before any load call because every lookup walks the stored list. A load
 * tries each Facebook fallback id in order, then the AdMob id, then the Du id. Each attempt wraps
 * the id, the caller's request and a listener in an AdContext and loads it with a client class.
 * Success and clicks reach the caller's listener from whichever client wins, while failure is
 * reported only when the Du step fails.
 */
package com.zennora.adsdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.duapps.ad.base.DuAdNetwork;
import com.google.android.gms.ads.MobileAds;
import com.zennora.adsdk.client.AdmobClient;
import com.zennora.adsdk.client.DuClient;
import com.zennora.adsdk.client.FacebookClient;
import com.zennora.adsdk.listener.LoadListener;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AdLoader {

    /**
     * Created eagerly, so every caller of getInstance shares the same sources list.
     */
    private static AdLoader instance = new AdLoader();
    /**
     * Set only by init; findSource matches requests against it by name.
     */
    private List<SourceConfig> sources;

    public static AdLoader getInstance() {
        return instance;
    }

    private AdLoader() {
    }

    /**
     * A null or empty admobAppID skips MobileAds initialisation, but the Du network is always
     * initialised with the asset JSON.
     */
    public void init(final Context context,String admobAppID, List<SourceConfig> sources) {
        this.sources = sources;
        if(!TextUtils.isEmpty(admobAppID)){
            MobileAds.initialize(context, admobAppID);
        }
        // readAssetJson returns an empty or partial string rather than throwing if the asset
        // cannot be read.
        DuAdNetwork.init(context, readAssetJson(context));
    }

    /**
     * A null request, an empty source name or an unknown name returns silently, so the caller's
     * listener gets no callback at all.
     */
    public void loadAd(AdLoadRequest request) {
        if (request == null || TextUtils.isEmpty(request.getSourceName())) {
            return;
        }

        SourceConfig sourceConfig = findSource(request.getSourceName());
        if (sourceConfig == null) {
            return;
        }

        loadSource(sourceConfig, request);
    }

    /**
     * A config with at least one fallback name starts the Facebook chain at index 0; a null or
     * empty list goes straight to AdMob.
     */
    private void loadSource(SourceConfig sourceConfig, AdLoadRequest request) {
        if (sourceConfig.getFallbackNames() != null && sourceConfig.getFallbackNames().size() > 0) {
            loadFacebookAt(request, sourceConfig.getFallbackNames(), 0);
        } else {
            loadAdmob(request);
        }
    }

    /**
     * Tries the fallback id at index, which must be below the list size; each failure moves one
     * step along. With ["a", "b"], a failure at index 0 tries index 1 because 1 < 2, and a failure
     * at index 1 goes to AdMob because 2 >= 2.
     */
    private void loadFacebookAt(final AdLoadRequest request, final List<String> fallbackNames, final int index) {
        new AdContext(fallbackNames.get(index))
                .withRequest(request)
                .withListener(new EmptyLoadListener() {
                    @Override
                    public void onFailed() {
                        if (index + 1 >= fallbackNames.size()) {
                            loadAdmob(request);
                        } else {
                            loadFacebookAt(request, fallbackNames, index + 1);
                        }
                    }

                    @Override
                    public void onLoaded() {

                        super.onLoaded();
                        notifyLoaded(request);
                    }

                    @Override
                    public void onClicked() {

                        super.onClicked();
                        notifyClicked(request);
                    }
                })
                .load(FacebookClient.class);
    }

    /**
     * The notify helpers forward to the request's own listener and do nothing when it has none.
     */
    final void notifyLoaded(AdLoadRequest request) {
        if (request.getLoadListener() != null) {
            request.getLoadListener().onLoaded();
        }
    }

    final void notifyFailed(AdLoadRequest request) {
        if (request.getLoadListener() != null) {
            request.getLoadListener().onFailed();
        }
    }

    final void notifyClicked(AdLoadRequest request) {
        if (request.getLoadListener() != null) {
            request.getLoadListener().onClicked();
        }
    }

    /**
     * Last step of the chain; its failure is the only place the caller hears onFailed. An empty Du
     * id returns without any callback, so the chain ends silently.
     */
    public void loadDu(final AdLoadRequest request) {
        if (request == null || TextUtils.isEmpty(request.getSourceName())) {
            return;
        }
        SourceConfig sourceConfig = findSource(request.getSourceName());
        if (sourceConfig == null) {
            return;
        }
        if (!TextUtils.isEmpty(sourceConfig.getDuId())) {
            new AdContext(sourceConfig.getDuId())
                    .withRequest(request)
                    .withListener(new EmptyLoadListener() {
                        @Override
                        public void onFailed() {
                            notifyFailed(request);
                        }

                        @Override
                        public void onLoaded() {
                            super.onLoaded();
                            notifyLoaded(request);
                        }

                        @Override
                        public void onClicked() {
                            super.onClicked();
                            notifyClicked(request);
                        }
                    })
                    .load(DuClient.class);
        }
    }

    /**
     * Looks the source up again by name, so it can also be called directly. A missing AdMob id or
     * a failed AdMob load both fall through to Du.
     */
    public void loadAdmob(final AdLoadRequest request) {
        if (request == null || TextUtils.isEmpty(request.getSourceName())) {
            return;
        }
        SourceConfig sourceConfig = findSource(request.getSourceName());
        if (sourceConfig == null) {
            return;
        }
        if (!TextUtils.isEmpty(sourceConfig.getAdmobId())) {
            new AdContext(sourceConfig.getAdmobId())
                    .withRequest(request)
                    .withListener(new EmptyLoadListener() {
                        @Override
                        public void onFailed() {
                            loadDu(request);
                        }

                        @Override
                        public void onLoaded() {
                            super.onLoaded();
                            notifyLoaded(request);
                        }

                        @Override
                        public void onClicked() {
                            super.onClicked();
                            notifyClicked(request);
                        }
                    })
                    .load(AdmobClient.class);
        } else {
            loadDu(request);
        }
    }

    /**
     * Returns the first config whose name equals sourceName, so duplicate names resolve to the
     * earliest entry, or null when none match.
     */
    private SourceConfig findSource(String sourceName) {
        SourceConfig sourceConfig = null;
        for (SourceConfig s : this.sources) {
            if (s.getName().equals(sourceName)) {
                sourceConfig = s;
                break;
            }
        }
        return sourceConfig;
    }

    /**
     * 获取广告json数据
     */
    private String readAssetJson(Context context) {
        // Copies the asset "json.txt" into memory in 4096-byte chunks and decodes it with the
        // platform default charset. On an IOException it logs and returns whatever bytes were read
        // before the error.
        BufferedInputStream is = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            is = new BufferedInputStream(context.getAssets().open("json.txt"));
            byte[] buffer = new byte[4096];
            int len = 0;
            while ((len = is.read(buffer)) > 0) {
                baos.write(buffer, 0, len);
            }
            return baos.toString();

        } catch (IOException e) {
            Log.e("", "IOException :" + e.getMessage());

        } finally {
            closeQuietly(is);
        }
        return baos.toString();
    }

    /**
     * Ignores a null stream and any error from close, so the finally block cannot throw.
     */
    private void closeQuietly(Closeable is) {
        if (is == null) {
            return;
        }

        try {
            is.close();
        } catch (IOException ignore) {
        }
    }

    /**
     * A no-op base listener, so the anonymous listeners override only what they need; their super
     * calls do nothing.
     */
    class EmptyLoadListener implements LoadListener {

        @Override
        public void onLoaded() {

        }

        @Override
        public void onFailed() {

        }

        @Override
        public void onClicked() {

        }
    }

    /**
     * One named placement: an ordered list of Facebook ad ids tried first, then an AdMob id, then
     * a Du id. Empty ids skip that network.
     */
    public static class SourceConfig {
        private String name;
        private List<String> fallbackNames;
        private String admobId;
        private String duId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getFallbackNames() {
            return fallbackNames;
        }

        /**
         * Creates the list lazily, so getFallbackNames stays null until the first add; loadSource
         * treats null and empty alike.
         */
        public void addFallbackName(String fallbackName) {

            if (fallbackNames == null) {
                fallbackNames = new ArrayList<>();
            }

            this.fallbackNames.add(fallbackName);
        }

        public String getAdmobId() {
            return admobId;
        }

        public void setAdmobId(String admobId) {
            this.admobId = admobId;
        }

        public String getDuId() {
            return duId;
        }

        public void setDuId(String duId) {
            this.duId = duId;
        }
    }
}
