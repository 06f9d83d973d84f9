package com.zennora.adsdk;

import com.zennora.adsdk.client.base.AdClient;
import com.zennora.adsdk.listener.LoadListener;

/**
 * One try at one ad id: the request it serves and who hears of the result.
 */
public class AdContext {

    private final String adId;
    private AdLoadRequest request;
    private LoadListener listener;

    public AdContext(String adId) {
        this.adId = adId;
    }

    public AdContext withRequest(AdLoadRequest request) {
        this.request = request;
        return this;
    }

    public AdContext withListener(LoadListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Makes a client of the class, binds this context to it and loads.
     */
    public void load(Class<? extends AdClient> clientClass) {
        AdClient client;
        try {
            // newInstance needs a public no-argument constructor. A class without one ends in
            // IllegalArgumentException.
            client = clientClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException(clientClass.getName(), e);
        }
        // Bound before load, so the client already has its id, request and listener when loading
        // begins.
        client.bind(this);
        client.load();
    }

    public String getAdId() {
        return adId;
    }

    public AdLoadRequest getRequest() {
        return request;
    }

    public LoadListener getListener() {
        return listener;
    }
}
