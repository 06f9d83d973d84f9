/*
 * Binds the Wi-Fi information screen: the included title as a TitleBinding, a card of Wi-Fi
 * network text fields, device detail text fields, and an ad card whose frame layout is exposed as
 * adContainer. Views are looked up once in the constructor via mapBindings, and executeBindings
 * sets no values. Rebinding is kept in step with the nested title: invalidating this binding
 * invalidates the title, and a dirty title makes this binding report pending work.
 */
package com.jalsalio.address.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsalio.address.mymac.macaddress.maclookup.macid.whatismacaddress.R;

public class WifiInfoBinding extends ViewDataBinding {
    /**
     * 19 equals the total slot count: the root, the title include and the 17 ids below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(19);
    @Nullable
    private static final SparseIntArray viewsIdMap;
    @NonNull
    public final CardView cardAdContainer;
    @NonNull
    public final CardView cardWifiInfo;
    @NonNull
    public final FrameLayout adContainer;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final TitleBinding titleBinding;
    @NonNull
    public final TextView textCpu;
    @NonNull
    public final TextView textDeviceIp;
    @NonNull
    public final TextView textDeviceMac;
    @NonNull
    public final TextView textModel;
    @NonNull
    public final TextView textNetIp;
    @NonNull
    public final TextView textOsVersion;
    @NonNull
    public final TextView textWifiBroadcastAddress;
    @NonNull
    public final TextView textWifiChannel;
    @NonNull
    public final TextView textWifiDns1;
    @NonNull
    public final TextView textWifiDns2;
    @NonNull
    public final TextView textWifiFrequency;
    @NonNull
    public final TextView textWifiGateway;
    @NonNull
    public final TextView textWifiMac;
    @NonNull
    public final TextView textWifiNetmask;

    // Included title layout at index 1, then view ids mapped to their binding indexes.
    static {
        // Declares the view_title include under the root at slot 0 and assigns its binding slot 1.
        WifiInfoBinding.includedLayouts.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        viewsIdMap = new SparseIntArray();
        WifiInfoBinding.viewsIdMap.put(R.id.cv_wifi_info, 2);
        WifiInfoBinding.viewsIdMap.put(R.id.tv_net_ip, 3);
        WifiInfoBinding.viewsIdMap.put(R.id.tv_wifi_gateway, 4);
        WifiInfoBinding.viewsIdMap.put(R.id.tv_wifi_netmask, 5);
        WifiInfoBinding.viewsIdMap.put(R.id.tv_wifi_mac, 6);
        WifiInfoBinding.viewsIdMap.put(R.id.tv_wifi_dns1, 7);
        WifiInfoBinding.viewsIdMap.put(R.id.tv_wifi_dns2, 8);
        WifiInfoBinding.viewsIdMap.put(R.id.tv_wifi_broadcast_address, 9);
        WifiInfoBinding.viewsIdMap.put(R.id.tv_wifi_frequency, 10);
        WifiInfoBinding.viewsIdMap.put(R.id.tv_wifi_channel, 11);
        WifiInfoBinding.viewsIdMap.put(R.id.cv_ad_container, 12);
        WifiInfoBinding.viewsIdMap.put(R.id.fl_ad_container, 13);
        WifiInfoBinding.viewsIdMap.put(R.id.tv_device_ip, 14);
        WifiInfoBinding.viewsIdMap.put(R.id.tv_device_mac, 15);
        WifiInfoBinding.viewsIdMap.put(R.id.tv_model, 16);
        WifiInfoBinding.viewsIdMap.put(R.id.tv_os_version, 17);
        WifiInfoBinding.viewsIdMap.put(R.id.tv_cpu, 18);
    }

    public WifiInfoBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        // One local field is declared, as in MacDetailBinding; TitleBinding and
        // BottomContentBinding declare none.
        super(bindingComponent, view, 1);
        // All bits stay set until the constructor's invalidateAll replaces them with 2.
        this.dirtyFlags = -1L;
        // Each view lands at the slot its id maps to, so a field's cast index must match the table
        // above.
        final Object[] mapBindings = mapBindings(bindingComponent, view, 19, WifiInfoBinding.includedLayouts, WifiInfoBinding.viewsIdMap);
        this.cardAdContainer = (CardView) mapBindings[12];
        this.cardWifiInfo = (CardView) mapBindings[2];
        this.adContainer = (FrameLayout) mapBindings[13];
        // The root has no id entry; it is located by its layout tag, which is then cleared.
        this.rootLayout = (LinearLayout) mapBindings[0];
        this.rootLayout.setTag(null);
        // The include's slot holds the nested binding object rather than a view.
        this.titleBinding = (TitleBinding) mapBindings[1];
        // Makes this the title's parent, so a rebind requested by the title is scheduled through
        // this binding.
        this.setContainedBinding(this.titleBinding);
        this.textCpu = (TextView) mapBindings[18];
        this.textDeviceIp = (TextView) mapBindings[14];
        this.textDeviceMac = (TextView) mapBindings[15];
        this.textModel = (TextView) mapBindings[16];
        this.textNetIp = (TextView) mapBindings[3];
        this.textOsVersion = (TextView) mapBindings[17];
        this.textWifiBroadcastAddress = (TextView) mapBindings[9];
        this.textWifiChannel = (TextView) mapBindings[11];
        this.textWifiDns1 = (TextView) mapBindings[7];
        this.textWifiDns2 = (TextView) mapBindings[8];
        this.textWifiFrequency = (TextView) mapBindings[10];
        this.textWifiGateway = (TextView) mapBindings[4];
        this.textWifiMac = (TextView) mapBindings[6];
        this.textWifiNetmask = (TextView) mapBindings[5];
        this.setRootTag(view);
        // Must follow all field assignments because invalidateAll uses titleBinding.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // Marks the title dirty too, so the next pass rebinds it through executeBindingsOn.
        this.titleBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The title's dirty state is included, since this binding's pass is what runs the title's
        // bindings.
        if (this.titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared under the lock so a concurrent invalidate is not lost.
            this.dirtyFlags = 0L;
        }
        // Executes any pending title bindings once this binding's own flags are reset.
        executeBindingsOn(this.titleBinding);
    }
}
