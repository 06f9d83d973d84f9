/*
 * Stand-in for Facebook Audience Network's AdSettings, which no registry here serves.
 */
package com.facebook.ads;

public class AdSettings {

    private AdSettings() {
    }

    /**
     * Test devices matter only to a real ad network.
     */
    public static void addTestDevice(String deviceIdHash) {
    }
}
