/*
 * View binding for the bottom-content layout that exposes its container and content views and
 * binds no data, keeping only a dirty flag that invalidateAll sets, hasPendingBindings reports and
 * executeBindings clears.
 */
package com.jalsalio.address.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalsalio.address.mymac.macaddress.maclookup.macid.whatismacaddress.R;

public class BottomContentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsIdMap;
    @NonNull
    public final LinearLayout bottomContent;
    @NonNull
    public final RelativeLayout container;
    private long dirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;

    // View ids mapped to their binding indexes.
    static {
        viewsIdMap = new SparseIntArray();
        // Index 0 is left for the root layout, which mapBindings finds by its layout tag rather
        // than by id.
        BottomContentBinding.viewsIdMap.put(R.id.lv_container, 1);
        BottomContentBinding.viewsIdMap.put(R.id.lv_bottom_content, 2);
    }

    public BottomContentBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        super(bindingComponent, view, 0);
        // -1 sets every bit, so the binding counts as dirty until the first executeBindings.
        this.dirtyFlags = -1L;
        // Three slots: the root at 0, the container at 1 and the bottom content at 2, as given in
        // viewsIdMap.
        final Object[] mapBindings = mapBindings(bindingComponent, view, 3, BottomContentBinding.includedLayouts, BottomContentBinding.viewsIdMap);
        this.bottomContent = (LinearLayout) mapBindings[2];
        this.container = (RelativeLayout) mapBindings[1];
        this.rootLayout = (RelativeLayout) mapBindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // With no variables or expressions, a single bit is enough to mark the whole layout
            // for rebinding.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
