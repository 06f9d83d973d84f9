/*
 * Checks, under Robolectric, what the main screen and the Wi‑Fi details screen show for a given
 * connection, and checks two conversion helpers. Each screen test first sets up the shadowed
 * connectivity and Wi‑Fi services, then builds the activity and reads its text views. Fields that
 * come from the external IP lookup arrive later, so awaitOnMain waits for them while it idles the
 * main looper. The class rule keeps one lookup server for all tests, with the system property
 * pointing at it, and the one test that points the property elsewhere restores it when it
 * finishes.
 */
package com.jalsalio.address;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.jalsalio.address.activity.MainActivity;
import com.jalsalio.address.activity.WiFiInfoActivity;
import com.jalsalio.address.common.net.request.lookup.IpLookupRequest;
import com.jalsalio.address.common.util.ChannelUtils;
import com.jalsalio.address.common.util.NetUtils;
import com.jalsalio.address.mymac.macaddress.maclookup.macid.whatismacaddress.R;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import iplookup.IpLookupServer;

import static com.jalsalio.address.LookupServerRule.awaitOnMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetworkInfoTest {

    private static final String BSSID = "aa:bb:cc:dd:ee:ff";
    private static final String MAC = "11:22:33:44:55:66";

    /**
     * As a class rule, the server starts before the first test and stops after the last, so every
     * test in the class shares one server and one URL.
     */
    @ClassRule
    public static final LookupServerRule LOOKUP = new LookupServerRule();

    /**
     * Both services are reached through shadowOf, which lets a test set the active network,
     * connection info and DHCP values that the activities read.
     */
    private ConnectivityManager connectivity;
    private WifiManager wifi;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Makes the device look connected to Wi‑Fi with fixed BSSID and MAC values, at the given
     * frequency in MHz.
     */
    private void connectWifi(int frequency) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // newInstance takes no type name, so the field is set by reflection; the main screen's
        // type line is expected to read exactly "WIFI".
        ReflectionHelpers.setField(info, "mTypeName", "WIFI");
        shadowOf(connectivity).setActiveNetworkInfo(info);
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setBSSID(BSSID);
        shadowOf(wifiInfo).setMacAddress(MAC);
        shadowOf(wifiInfo).setFrequency(frequency);
        shadowOf(wifi).setConnectionInfo(wifiInfo);
    }

    /**
     * 192.168.1.23/24 behind 192.168.1.1, as DhcpInfo holds them (lowest byte first).
     */
    private void setDhcp() {
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x1701A8C0;
        dhcp.gateway = 0x0101A8C0;
        dhcp.netmask = 0x00FFFFFF;
        dhcp.dns1 = 0x08080808;
        dhcp.dns2 = 0x04040808;
        shadowOf(wifi).setDhcpInfo(dhcp);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void mainScreenShowsTheFieldsOnWifi() throws Exception {
        // In the 2.4 GHz band, channels are 5 MHz apart starting from 2412 (channel 1), so 2437 is
        // channel 6, the value the details test asserts.
        connectWifi(2437);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View root = main.getWindow().getDecorView();
        // A progress dialog shows while the lookup runs; the test checks further down that it is
        // dismissed once the address arrives.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);

        // The lookup answers on another thread, so the field is empty right after setup; this
        // polls for up to 10 s.
        awaitOnMain(() -> text(root, R.id.tv_external_ip).length() > 0);
        assertEquals("127.0.0.1", text(root, R.id.tv_external_ip));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The test sets no interface address, so either a dotted IPv4 address or N/A is accepted
        // here, and likewise for IPv6 below.
        assertTrue(text(root, R.id.tv_internal_ip).matches("N/A|\\d+\\.\\d+\\.\\d+\\.\\d+"));
        assertTrue(text(root, R.id.tv_ipv6).matches("N/A|.*:.*"));
        assertEquals(MAC, text(root, R.id.tv_mac));
        assertEquals(View.VISIBLE, root.findViewById(R.id.cv_wifi_mac).getVisibility());
        assertEquals(BSSID, text(root, R.id.tv_wifi_mac));
        assertEquals("WIFI", text(root, R.id.tv_type));
        assertEquals(Build.MODEL, text(root, R.id.tv_model));
        assertEquals(Build.CPU_ABI, text(root, R.id.tv_cpu));
    }

    @Test
    public void failedLookupAndNoWifiShowNotAvailable() throws Exception {
        // This server is never started and is stopped at once, so its URL gets no answer and the
        // lookup fails.
        IpLookupServer closed = new IpLookupServer(0);
        closed.stop();
        System.setProperty(IpLookupRequest.LOOKUP_URL_PROPERTY, closed.getUrl());
        // With no active network, the type line reads N/A and the BSSID card is hidden.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            final View root = main.getWindow().getDecorView();
            awaitOnMain(() -> text(root, R.id.tv_external_ip).length() > 0);
            assertEquals("N/A", text(root, R.id.tv_external_ip));
            assertEquals("N/A", text(root, R.id.tv_type));
            assertEquals(View.GONE, root.findViewById(R.id.cv_wifi_mac).getVisibility());

            WiFiInfoActivity details = Robolectric.buildActivity(WiFiInfoActivity.class).setup().get();
            final View detailsRoot = details.getWindow().getDecorView();
            // The details screen's host line also ends in N/A when the lookup fails, and it is
            // awaited for the same reason as on the main screen.
            awaitOnMain(() -> text(detailsRoot, R.id.tv_net_ip).endsWith("N/A"));
            assertEquals(View.GONE, detailsRoot.findViewById(R.id.cv_wifi_info).getVisibility());
            // Without Wi‑Fi, no broadcast address line is written, so the view keeps empty text.
            assertEquals("", text(detailsRoot, R.id.tv_wifi_broadcast_address));
        } finally {
            // Puts the property back on the class rule's running server; without this, later tests
            // in the class would query the dead URL.
            LOOKUP.pointAtServer();
        }
    }

    @Test
    public void wifiDetailsShowTheDhcpAndWifiLines() throws Exception {
        connectWifi(2437);
        setDhcp();
        WiFiInfoActivity details = Robolectric.buildActivity(WiFiInfoActivity.class).setup().get();
        final View root = details.getWindow().getDecorView();

        assertEquals(View.VISIBLE, root.findViewById(R.id.cv_wifi_info).getVisibility());
        assertEquals("Gateway: 192.168.1.1", text(root, R.id.tv_wifi_gateway));
        assertEquals("Subnet mask: 255.255.255.0", text(root, R.id.tv_wifi_netmask));
        assertEquals("DNS1 : 8.8.8.8", text(root, R.id.tv_wifi_dns1));
        assertEquals("DNS2 : 8.8.4.4", text(root, R.id.tv_wifi_dns2));
        assertEquals("MAC address " + BSSID, text(root, R.id.tv_wifi_mac));
        assertEquals("Frequency: 2437 MHz", text(root, R.id.tv_wifi_frequency));
        assertEquals("Channel: 6", text(root, R.id.tv_wifi_channel));
        assertEquals("Broadcast address: 192.168.1.255", text(root, R.id.tv_wifi_broadcast_address));
        assertEquals("MAC address " + MAC, text(root, R.id.tv_device_mac));
        assertEquals("OS version: " + Build.VERSION.RELEASE, text(root, R.id.tv_os_version));
        // The DHCP and Wi‑Fi lines are filled during setup, but the host line waits for the
        // lookup, so it is awaited last.
        awaitOnMain(() -> text(root, R.id.tv_net_ip).equals("Host: 127.0.0.1"));

        // The home (up) button is expected to finish the details activity.
        shadowOf(details).clickMenuItem(android.R.id.home);
        assertTrue(details.isFinishing());
    }

    @Test
    public void channelsOfBothBandsAndOutOfBand() {
        assertEquals(1, ChannelUtils.getChannel(2412));
        // 2484 falls outside the 5 MHz spacing (channel 13 is 2472) and still maps to channel 14;
        // 3000 lies in no band and gives -1.
        assertEquals(14, ChannelUtils.getChannel(2484));
        assertEquals(36, ChannelUtils.getChannel(5180));
        assertEquals(-1, ChannelUtils.getChannel(3000));
    }

    @Test
    public void intToIpReadsTheHighByteUnsigned() {
        // The top byte 0xFF makes the int negative; the expected text shows that byte read as 255,
        // with the lowest byte (0x0A = 10) printed first.
        assertEquals("10.0.0.255", NetUtils.intToIp(0xFF00000A));
    }
}
