package com.jalsalio.address.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.provider.Settings;
import android.text.TextUtils;

import com.jalsalio.address.mymac.macaddress.maclookup.macid.whatismacaddress.R;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * The device's addresses and network, and the intents that leave the app.
 */
public class NetUtils {

    private static final String NOT_AVAILABLE = "N/A";

    private NetUtils() {
    }

    /**
     * An address of the family on an interface that is up and not loopback; empty when none.
     */
    public static String getIpAddress(boolean ipv4) {
        try {
            // Returns the first match found. With several interfaces up, the winner follows the
            // order the system lists them in.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // An IPv6 match can be link-local, and its text then carries a zone suffix
                    // such as %wlan0.
                    if (ipv4 ? address instanceof Inet4Address : address instanceof Inet6Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // If the interfaces cannot be listed, this falls through to the empty result.
            e.printStackTrace();
        }
        return "";
    }

    public static String getMacAddress(Context context) {
        WifiInfo wifiInfo = WifiUtils.getWifiInfo(context);
        // A null WifiInfo and an empty MAC both show as N/A.
        String mac = wifiInfo == null ? null : wifiInfo.getMacAddress();
        return TextUtils.isEmpty(mac) ? NOT_AVAILABLE : mac;
    }

    /**
     * The type of the active network, such as WIFI or MOBILE; N/A when there is none or it has no
     * name.
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        String type = info == null ? null : info.getTypeName();
        return TextUtils.isEmpty(type) ? NOT_AVAILABLE : type;
    }

    /**
     * An address as DhcpInfo holds it, lowest byte first, in dotted form.
     */
    public static String intToIp(int address) {
        // Masking with 0xFF after each shift keeps a high byte from coming out negative. For
        // example, 0x1701A8C0 gives 192.168.1.23.
        return (address & 0xFF) + "." + ((address >> 8) & 0xFF) + "." + ((address >> 16) & 0xFF) + "."
                + ((address >> 24) & 0xFF);
    }

    public static void openWifiList(Context context) {
        // No new-task flag is set, so the context should be an activity.
        context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    public static void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The link is built from the installed package name, not the source package.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_us)));
    }

    public static void rateApp(Context context) {
        // startActivity throws ActivityNotFoundException when no app handles market: links.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
    }
}
