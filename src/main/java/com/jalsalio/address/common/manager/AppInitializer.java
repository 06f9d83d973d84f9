package com.jalsalio.address.common.manager;

import android.app.Application;

import com.umeng.analytics.MobclickAgent;

/**
 * App-wide set-up, run once from the application before the ads are set up.
 */
public class AppInitializer {

    private static final String UMENG_APP_KEY = "UMENG_APP_KEY_PLACEHOLDER";
    private static final String UMENG_CHANNEL = "default";

    /**
     * One instance for the app, made when the class loads.
     */
    private static AppInitializer instance = new AppInitializer();

    public static AppInitializer getInstance() {
        return instance;
    }

    private AppInitializer() {
    }

    /**
     * Starts the umeng analytics that the screens report their events to.
     */
    public void init(Application application) {
        // Every install reports under this one key and the fixed default channel.
        MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(application, UMENG_APP_KEY, UMENG_CHANNEL));
    }
}
