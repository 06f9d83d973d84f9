/*
 * Binds the view_title layout, whose root is itself the toolbar, and carries no variables; the
 * view is mapped once in the constructor, and the binding only tracks a dirty flag for the
 * ViewDataBinding rebind cycle.
 */
package com.jalsalio.address.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

public class TitleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * No id map is needed because the only bound view is the root.
     */
    @Nullable
    private static final SparseIntArray viewsIdMap = null;
    private long dirtyFlags;
    @NonNull
    public final Toolbar toolbar;

    public TitleBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1L;
        // One slot: index 0, the toolbar, found through its layout tag.
        final Object[] mapBindings = mapBindings(bindingComponent, view, 1, TitleBinding.includedLayouts, TitleBinding.viewsIdMap);
        this.toolbar = (Toolbar) mapBindings[0];
        this.toolbar.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single bit covers the whole layout; when this is nested, the parent's
            // invalidateAll also calls this method.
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
