/*
 * Binds the MAC detail screen, exposing its cards, text views and copy icons as fields, with the
 * included title layout as a nested TitleBinding. The constructor walks the inflated tree once
 * through mapBindings and casts each slot to its field. executeBindings sets no view values. Dirty
 * state spans both bindings: invalidateAll marks this one and the title, hasPendingBindings is
 * true if either is dirty, and executeBindings clears this one and then runs the title's pass.
 */
package com.jalsalio.address.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsalio.address.mymac.macaddress.maclookup.macid.whatismacaddress.R;

public class MacDetailBinding extends ViewDataBinding {
    /**
     * Sized to the 26 binding slots, so the include table can be indexed by the slot of the parent
     * view that holds the include.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(26);
    @Nullable
    private static final SparseIntArray viewsIdMap;
    @NonNull
    public final CardView cardConnectType;
    @NonNull
    public final CardView cardCpu;
    @NonNull
    public final CardView cardExternalIp;
    @NonNull
    public final CardView cardInternalIp;
    @NonNull
    public final CardView cardIpv6;
    @NonNull
    public final CardView cardModel;
    @NonNull
    public final CardView cardMore;
    @NonNull
    public final CardView cardTraffic;
    @NonNull
    public final CardView cardWifiMac;
    @NonNull
    public final ImageView imageCpuCopy;
    @NonNull
    public final ImageView imageExternalIpCopy;
    @NonNull
    public final ImageView imageInternalIpCopy;
    @NonNull
    public final ImageView imageIpv6Copy;
    @NonNull
    public final ImageView imageMacCopy;
    @NonNull
    public final ImageView imageModelCopy;
    @NonNull
    public final ImageView imageWifiMacCopy;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final TitleBinding titleBinding;
    @NonNull
    public final TextView textCpu;
    @NonNull
    public final TextView textExternalIp;
    @NonNull
    public final TextView textInternalIp;
    @NonNull
    public final TextView textIpv6;
    @NonNull
    public final TextView textMac;
    @NonNull
    public final TextView textModel;
    @NonNull
    public final TextView textType;
    @NonNull
    public final TextView textWifiMac;

    // Included title layout at index 1, then view ids mapped to their binding indexes.
    static {
        // The view_title include sits directly under slot 0, the root, and its binding takes slot
        // 1.
        MacDetailBinding.includedLayouts.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        viewsIdMap = new SparseIntArray();
        MacDetailBinding.viewsIdMap.put(R.id.cv_traffic, 2);
        MacDetailBinding.viewsIdMap.put(R.id.im_mac_cp, 3);
        MacDetailBinding.viewsIdMap.put(R.id.tv_mac, 4);
        MacDetailBinding.viewsIdMap.put(R.id.cv_wifi_mac, 5);
        MacDetailBinding.viewsIdMap.put(R.id.tv_wifi_mac, 6);
        MacDetailBinding.viewsIdMap.put(R.id.im_wifi_mac_cp, 7);
        MacDetailBinding.viewsIdMap.put(R.id.cv_connect_type, 8);
        MacDetailBinding.viewsIdMap.put(R.id.tv_type, 9);
        MacDetailBinding.viewsIdMap.put(R.id.cv_model, 10);
        MacDetailBinding.viewsIdMap.put(R.id.tv_model, 11);
        MacDetailBinding.viewsIdMap.put(R.id.im_model_cp, 12);
        MacDetailBinding.viewsIdMap.put(R.id.cv_cpu, 13);
        MacDetailBinding.viewsIdMap.put(R.id.tv_cpu, 14);
        MacDetailBinding.viewsIdMap.put(R.id.im_cpu_cp, 15);
        MacDetailBinding.viewsIdMap.put(R.id.cv_external_ip, 16);
        MacDetailBinding.viewsIdMap.put(R.id.tv_external_ip, 17);
        MacDetailBinding.viewsIdMap.put(R.id.im_external_ip_cp, 18);
        MacDetailBinding.viewsIdMap.put(R.id.cv_internal_ip, 19);
        MacDetailBinding.viewsIdMap.put(R.id.tv_internal_ip, 20);
        MacDetailBinding.viewsIdMap.put(R.id.im_internal_ip_cp, 21);
        MacDetailBinding.viewsIdMap.put(R.id.cv_ipv6, 22);
        MacDetailBinding.viewsIdMap.put(R.id.tv_ipv6, 23);
        MacDetailBinding.viewsIdMap.put(R.id.im_ipv6_cp, 24);
        MacDetailBinding.viewsIdMap.put(R.id.cv_more, 25);
    }

    public MacDetailBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        // Passes one local field to the base class, where the layouts without an include pass 0.
        super(bindingComponent, view, 1);
        this.dirtyFlags = -1L;
        // 26 slots: 0 is the root, 1 holds the TitleBinding built for the include, and 2 to 25 are
        // the views listed in viewsIdMap.
        final Object[] mapBindings = mapBindings(bindingComponent, view, 26, MacDetailBinding.includedLayouts, MacDetailBinding.viewsIdMap);
        this.cardConnectType = (CardView) mapBindings[8];
        this.cardCpu = (CardView) mapBindings[13];
        this.cardExternalIp = (CardView) mapBindings[16];
        this.cardInternalIp = (CardView) mapBindings[19];
        this.cardIpv6 = (CardView) mapBindings[22];
        this.cardModel = (CardView) mapBindings[10];
        this.cardMore = (CardView) mapBindings[25];
        this.cardTraffic = (CardView) mapBindings[2];
        this.cardWifiMac = (CardView) mapBindings[5];
        this.imageCpuCopy = (ImageView) mapBindings[15];
        this.imageExternalIpCopy = (ImageView) mapBindings[18];
        this.imageInternalIpCopy = (ImageView) mapBindings[21];
        this.imageIpv6Copy = (ImageView) mapBindings[24];
        this.imageMacCopy = (ImageView) mapBindings[3];
        this.imageModelCopy = (ImageView) mapBindings[12];
        this.imageWifiMacCopy = (ImageView) mapBindings[7];
        // The root is found by its layout tag, not by id, which is why it has no viewsIdMap entry;
        // the tag is cleared once it has been mapped.
        this.rootLayout = (LinearLayout) mapBindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 holds a binding, not a View, because includedLayouts told mapBindings to bind the
        // included layout there.
        this.titleBinding = (TitleBinding) mapBindings[1];
        // Registers this as the title's containing binding, so a rebind the title requests is
        // routed through this binding.
        this.setContainedBinding(this.titleBinding);
        this.textCpu = (TextView) mapBindings[14];
        this.textExternalIp = (TextView) mapBindings[17];
        this.textInternalIp = (TextView) mapBindings[20];
        this.textIpv6 = (TextView) mapBindings[23];
        this.textMac = (TextView) mapBindings[4];
        this.textModel = (TextView) mapBindings[11];
        this.textType = (TextView) mapBindings[9];
        this.textWifiMac = (TextView) mapBindings[6];
        this.setRootTag(view);
        // Called last because invalidateAll dereferences titleBinding, which must be assigned
        // first.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value means pending work; 2 is the bit this layout uses for
            // invalidate-all.
            this.dirtyFlags = 2L;
        }
        // The included title is invalidated as well, since hasPendingBindings() and
        // executeBindings() also consult it.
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
        // A dirty title counts as pending work here, since its pass runs inside this binding's
        // executeBindings.
        if (this.titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock, so a change arriving during the pass is kept for
            // the next one.
            this.dirtyFlags = 0L;
        }
        // Runs the title's pending bindings as part of this pass, after this binding's own flags
        // are cleared.
        executeBindingsOn(this.titleBinding);
    }
}
