/*
 * Builds the splash activity, waits for the intent it starts, builds the main activity from that
 * intent, waits for the external IP and prints each labelled field. Unlike the rule-based tests,
 * it owns its lookup server, starting it before any activity and stopping it in finally.
 */
package com.jalsalio.address;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jalsalio.address.activity.MainActivity;
import com.jalsalio.address.activity.SplashActivity;
import com.jalsalio.address.common.net.request.lookup.IpLookupRequest;
import com.jalsalio.address.mymac.macaddress.maclookup.macid.whatismacaddress.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import iplookup.IpLookupServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, with Robolectric as its host: runs the IP lookup stand-in, points the app at
 * it, starts the launcher activity, lets the splash hand over and prints the main screen's fields.
 * Run it alone with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        IpLookupServer server = new IpLookupServer(0).start();
        System.setProperty(IpLookupRequest.LOOKUP_URL_PROPERTY, server.getUrl());
        try {
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
            Intent next = null;
            // Up to 100 rounds of 50 ms (about 5 s); each round advances the main looper's clock
            // so that delayed posts from the splash can run, then checks whether it has started
            // the next activity.
            for (int i = 0; i < 100 && next == null; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                next = shadowOf(splash.get()).getNextStartedActivity();
            }
            // The main activity gets the splash's intent, so it starts just as the handover would
            // start it.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            TextView external = (TextView) main.findViewById(R.id.tv_external_ip);
            // Waits up to about 5 s for the lookup to fill the external IP.
            for (int i = 0; i < 100 && external.getText().length() == 0; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Each pair holds a label string resource followed by the id of the view that shows
            // its value.
            int[][] fields = {
                    {R.string.external_ip, R.id.tv_external_ip}, {R.string.internal_ip, R.id.tv_internal_ip},
                    {R.string.ipv6, R.id.tv_ipv6}, {R.string.mac_address, R.id.tv_mac},
                    {R.string.wifi_bssid, R.id.tv_wifi_mac}, {R.string.network_type, R.id.tv_type},
                    {R.string.model, R.id.tv_model}, {R.string.cpu, R.id.tv_cpu}};
            for (int[] field : fields) {
                TextView value = (TextView) main.findViewById(field[1]);
                // isShown also requires every ancestor to be visible, so a field inside a hidden
                // card, such as the BSSID without Wi‑Fi, prints as "(hidden)".
                System.out.println(main.getString(field[0]) + ": " + (value.isShown() ? value.getText() : "(hidden)"));
            }
        } finally {
            // Stops the server even when a wait or a lookup fails, so it does not outlive the run.
            server.stop();
        }
    }
}
