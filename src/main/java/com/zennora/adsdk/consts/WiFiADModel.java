package com.zennora.adsdk.consts;

/**
 * How an ad is laid out.
 */
public enum WiFiADModel {
    /**
     * Per the tests, a Du ad without an image does not fill AD_MODEL_MIDDLE.
     */
    AD_MODEL_LARGE,
    AD_MODEL_MIDDLE,
    AD_MODEL_BANNER,
    AD_MODEL_LIGHT_MIDDLE,
    AD_MODEL_LIGHT_BIG
}
