/*
 * Works out the Wi-Fi broadcast address from the DHCP lease by setting every host bit of the
 * device address.
 */
package com.jalsalio.address.common.util;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import java.io.IOException;
import java.net.InetAddress;

public class AddressUtils {

    private AddressUtils() {
    }

    /**
     * The broadcast address of the Wi-Fi network, from the DHCP address and netmask.
     */
    public static InetAddress getBroadcastAddress(Context context) throws IOException {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = wm.getDhcpInfo();
        if (dhcp == null) {
            throw new IOException("No DHCP info");
        }
        int broadcast = (dhcp.ipAddress & dhcp.netmask) | ~dhcp.netmask;
        byte[] quads = new byte[4];
        for (int k = 0; k < 4; k++) {
            // DhcpInfo holds the lowest byte first, so byte 0 of the int becomes the first quad.
            quads[k] = (byte) (broadcast >> (k * 8));
        }
        return InetAddress.getByAddress(quads);
    }
}
