/*
 * Value holder for one ad load: where the ad goes, which source and layout model to use, and the
 * listener to notify. All fields are fixed at construction except pendingShow, which callers set
 * to true before handing the request to AdLoader.
 */
package com.zennora.adsdk;

import android.content.Context;
import android.widget.FrameLayout;

import com.zennora.adsdk.consts.WiFiADModel;
import com.zennora.adsdk.listener.LoadListener;

/**
 * A screen's ask for an ad of a source, shown in its container.
 */
public class AdLoadRequest {

    private final Context context;
    private final FrameLayout container;
    private final String sourceName;
    /**
     * The model can decide whether an ad fits: in the ad tests a Du ad fills the banner model for
     * no_admob but fails the middle model for du_without_image.
     */
    private final WiFiADModel model;
    private final boolean lightEnabled;
    private final LoadListener loadListener;
    private boolean pendingShow;

    public AdLoadRequest(Context context, FrameLayout container, String sourceName, WiFiADModel model,
                         boolean lightEnabled, LoadListener loadListener) {
        this.context = context;
        this.container = container;
        this.sourceName = sourceName;
        this.model = model;
        this.lightEnabled = lightEnabled;
        this.loadListener = loadListener;
    }

    public Context getContext() {
        return context;
    }

    public FrameLayout getContainer() {
        return container;
    }

    public String getSourceName() {
        return sourceName;
    }

    public WiFiADModel getModel() {
        return model;
    }

    public boolean isLightEnabled() {
        return lightEnabled;
    }

    public LoadListener getLoadListener() {
        return loadListener;
    }

    /**
     * True until an ad of this request is shown.
     */
    public boolean isPendingShow() {
        return pendingShow;
    }

    public void setPendingShow(boolean pendingShow) {
        this.pendingShow = pendingShow;
    }
}
