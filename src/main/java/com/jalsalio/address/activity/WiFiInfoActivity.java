/*
 * Shows Wi-Fi connection details (DHCP gateway, netmask and DNS, access point BSSID, frequency and
 * channel, broadcast address) alongside the device's IP, MAC and build info. The external IP comes
 * from an asynchronous lookup. initViews fills these fields once. onResume only toggles the Wi-Fi
 * card's visibility and requests an ad, showing the ad card once one loads.
 */
package com.jalsalio.address.activity;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import com.facebook.ads.AdSettings;
import com.jalsalio.address.activity.base.BaseActivity;
import com.jalsalio.address.common.manager.AdManager;
import com.jalsalio.address.common.net.IpFetcher;
import com.jalsalio.address.common.net.request.lookup.IpLookupRequest;
import com.jalsalio.address.common.net.request.lookup.ResultCallback;
import com.jalsalio.address.common.util.AddressUtils;
import com.jalsalio.address.common.util.ChannelUtils;
import com.jalsalio.address.common.util.NetUtils;
import com.jalsalio.address.common.util.WifiUtils;
import com.jalsalio.address.databinding.WifiInfoBinding;
import com.jalsalio.address.mymac.macaddress.maclookup.macid.whatismacaddress.R;
import com.zennora.adsdk.consts.WiFiADModel;
import com.zennora.adsdk.listener.LoadListener;

import java.io.IOException;

public class WiFiInfoActivity extends BaseActivity<WifiInfoBinding> {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wifi_info;
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.titleBinding.toolbar;
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.wifi_info);
    }

    @Override
    protected void onPreLoad() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Fills the local details synchronously. The external IP row is written later, when the
        // lookup callback fires.
        loadWifiDetails();

        IpFetcher.getInstance().execute(new IpLookupRequest(new ResultCallback<String>() {
            @Override
            public void onResult(String s) {
                // Null and empty results both show N/A after the host label.
                if (TextUtils.isEmpty(s)) {
                    binding.textNetIp.setText(getString(R.string.host) + ": N/A");
                } else {
                    binding.textNetIp.setText(getString(R.string.host) + ": " + s);
                }
            }
        }));
    }

    @Override
    protected void onPostLoad() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only visibility is re-evaluated on resume. The card's contents were filled once in
        // initViews and are not refreshed here.
        if (WifiUtils.isWifiConnected(this)) {
            binding.cardWifiInfo.setVisibility(View.VISIBLE);
        } else {
            binding.cardWifiInfo.setVisibility(View.GONE);
        }

        AdSettings.addTestDevice("AD_SETTINGS_ID_PLACEHOLDER");
        // The ad card is made visible only from onLoaded. Failure and click callbacks do nothing,
        // so the card keeps its previous visibility.
        AdManager.getInstance().loadAd(this, binding.adContainer, AdManager.SOURCE_DEVICE_DETAIL, WiFiADModel.AD_MODEL_LIGHT_MIDDLE, false, new LoadListener() {
            @Override
            public void onLoaded() {
                binding.cardAdContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onClicked() {

            }
        });
    }

    private void loadWifiDetails() {
        // Fetched through the application context rather than the activity.
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo wifiDhcpInfo = wm.getDhcpInfo();

        // The four DHCP rows are written only when DHCP info is available; otherwise they keep the
        // layout's text.
        if (wifiDhcpInfo != null) {
            // DhcpInfo holds each address as an int, which intToIp turns into text.
            String gs = NetUtils.intToIp(wifiDhcpInfo.gateway);
            String nm = NetUtils.intToIp(wifiDhcpInfo.netmask);
            String dns1 = NetUtils.intToIp(wifiDhcpInfo.dns1);
            String dns2 = NetUtils.intToIp(wifiDhcpInfo.dns2);

            // The label is followed by "1 : " or "2 : " to tell the two DNS servers apart.
            binding.textWifiDns1.setText(getString(R.string.dns) + "1 : " + dns1);
            binding.textWifiDns2.setText(getString(R.string.dns) + "2 : " + dns2);
            binding.textWifiGateway.setText(getString(R.string.gate_way) + ": " + gs);
            binding.textWifiNetmask.setText(getString(R.string.subnet_mask) + ": " + nm);
        }

        WifiInfo wifiInfo = WifiUtils.getWifiInfo(this);
        if (wifiInfo != null) {
            // The row is labelled with the MAC label but shows the access point's BSSID; the
            // device's own MAC goes to textDeviceMac.
            binding.textWifiMac.setText(getString(R.string.mac_address) + " " + wifiInfo.getBSSID());
            // WifiInfo.getFrequency exists only from API 21, so on older releases the frequency
            // and channel rows stay unset.
            if (Build.VERSION.SDK_INT >= 21) {
                binding.textWifiFrequency.setText(getString(R.string.frequency) + ": " + wifiInfo.getFrequency() + " MHz");
                // ChannelUtils maps the MHz frequency to a channel number.
                binding.textWifiChannel.setText(getString(R.string.channel) + ": " + ChannelUtils.getChannel(wifiInfo.getFrequency()));
            }
            // The device IP and MAC rows are filled only inside this branch, so they stay unset
            // when WifiInfo is null.
            String ip = NetUtils.getIpAddress(true);
            if (TextUtils.isEmpty(ip)) {
                binding.textDeviceIp.setText(getString(R.string.ip_address) + " N/A");
            } else {
                binding.textDeviceIp.setText(getString(R.string.ip_address) + " " + ip);
            }

            binding.textDeviceMac.setText(getString(R.string.mac_address) + " " + NetUtils.getMacAddress(this));
        }

        // An IOException from the broadcast address lookup is only logged. The row is left
        // unchanged, and the build rows below are still filled.
        try {
            binding.textWifiBroadcastAddress.setText(getString(R.string.broadcast_address) + ": " + AddressUtils.getBroadcastAddress(this).getHostAddress());
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The build rows do not depend on Wi-Fi and are always filled.
        binding.textModel.setText(getString(R.string.model) + ": " + Build.MODEL);
        binding.textOsVersion.setText(getString(R.string.os_version) + ": " + Build.VERSION.RELEASE);
        binding.textCpu.setText(getString(R.string.cpu) + ": " + Build.CPU_ABI);
    }
}
