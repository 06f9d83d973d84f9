package com.zennora.adsdk.client.base;

import com.zennora.adsdk.AdContext;

/**
 * Loads one ad of one network for the context it is bound to.
 */
public interface AdClient {

    /**
     * Called once, before load. The context carries the ad id, request and listener.
     */
    void bind(AdContext adContext);

    void load();
}
