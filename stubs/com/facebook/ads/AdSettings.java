/*
 * Stand-in for Facebook Audience Network's AdSettings, which no registry here serves.
 */
package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

public class AdSettings {

    private static final Set<String> testDevices = new HashSet<>();

    private AdSettings() {
    }

    /**
     * Adds a test device.
     */
    public static void a(String deviceIdHash) {
        testDevices.add(deviceIdHash);
    }
}
