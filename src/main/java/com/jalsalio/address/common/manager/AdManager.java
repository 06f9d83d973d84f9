/*
 * Eagerly built singleton that hands AdLoader the app's one ad source in init and turns each
 * screen's ad ask into a load request in loadAd; the tests likewise call init before any loadAd.
 */
package com.jalsalio.address.common.manager;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import com.zennora.adsdk.AdLoadRequest;
import com.zennora.adsdk.AdLoader;
import com.zennora.adsdk.consts.WiFiADModel;
import com.zennora.adsdk.listener.LoadListener;

import java.util.Collections;

/**
 * The app's ad sources, and the ad requests of its screens.
 */
public class AdManager {

    public static final String SOURCE_DEVICE_DETAIL = "device_detail_page";

    private static final String ADMOB_APP_ID = "ADMOB_APP_ID_PLACEHOLDER";

    private static AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }

    private AdManager() {
    }

    public void init(Application application) {
        AdLoader.SourceConfig deviceDetail = new AdLoader.SourceConfig();
        deviceDetail.setName(SOURCE_DEVICE_DETAIL);
        // As the ad tests show, the loader tries these names in the order added, then the AdMob
        // id, then the Du id.
        deviceDetail.addFallbackName("FB_PLACEMENT_ID_PLACEHOLDER_1");
        deviceDetail.addFallbackName("FB_PLACEMENT_ID_PLACEHOLDER_2");
        deviceDetail.setAdmobId("ADMOB_UNIT_ID_PLACEHOLDER");
        deviceDetail.setDuId("10000");
        AdLoader.getInstance().init(application, ADMOB_APP_ID, Collections.singletonList(deviceDetail));
    }

    /**
     * Loads an ad of the source into the container; the first ad that fills is shown.
     */
    public void loadAd(Activity activity, FrameLayout container, String sourceName, WiFiADModel model,
                       boolean lightEnabled, LoadListener listener) {
        AdLoadRequest request = new AdLoadRequest(activity, container, sourceName, model, lightEnabled, listener);
        // Marks the request to be shown as soon as an ad fills; a new request starts with this
        // false.
        request.setPendingShow(true);
        AdLoader.getInstance().loadAd(request);
    }
}
