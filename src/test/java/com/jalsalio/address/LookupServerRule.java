package com.jalsalio.address;

import android.os.Looper;

import com.jalsalio.address.common.net.request.lookup.IpLookupRequest;

import org.junit.rules.ExternalResource;

import java.util.concurrent.Callable;

import iplookup.IpLookupServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the IP lookup stand-in and points the app's lookup at it.
 */
public class LookupServerRule extends ExternalResource {

    private IpLookupServer server;

    @Override
    protected void before() throws Throwable {
        server = new IpLookupServer(0).start();
        pointAtServer();
    }

    public void pointAtServer() {
        System.setProperty(IpLookupRequest.LOOKUP_URL_PROPERTY, server.getUrl());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty(IpLookupRequest.LOOKUP_URL_PROPERTY);
    }

    /**
     * Runs what other threads post to the main thread until the condition holds, for at most 10 s.
     */
    public static void awaitOnMain(Callable<Boolean> condition) throws Exception {
        // 200 rounds of 50 ms give the 10 s bound. The condition is checked before each wait, so
        // one that already holds costs no wait.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked again after the loop so that a timeout fails the test instead of returning
        // quietly.
        assertTrue(condition.call());
    }
}
