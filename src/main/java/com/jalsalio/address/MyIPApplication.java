/*
 * Application subclass that stores itself in a static field in onCreate, then passes itself to the
 * AppInitializer singleton and then to the AdManager singleton.
 */
package com.jalsalio.address;

import android.app.Application;

import com.jalsalio.address.common.manager.AdManager;
import com.jalsalio.address.common.manager.AppInitializer;

public class MyIPApplication extends Application {

    private static MyIPApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppInitializer.getInstance().init(this);
        AdManager.getInstance().init(this);
    }

    public static MyIPApplication getInstance() {
        return instance;
    }
}
