/*
 * Hears an ad load's outcome: loaded, failed, or a click.
 */
package com.zennora.adsdk.listener;

public interface LoadListener {

    void onLoaded();

    void onFailed();

    void onClicked();
}
