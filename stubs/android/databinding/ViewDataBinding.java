/*
 * Stand-in for the data-binding runtime's ViewDataBinding, which no registry here serves: only the
 * members that the app's bindings call.
 */
package android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {

    private static final String LAYOUT_TAG_PREFIX = "layout/";

    private View root;
    private ViewDataBinding containingBinding;
    private boolean pendingRebind;

    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                pendingRebind = false;
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        // The component and field count are ignored here. The library keeps both.
        this.root = root;
    }

    /**
     * Returns true while some binding of this layout or of an included one waits to run.
     */
    public abstract boolean hasPendingBindings();

    /**
     * Runs this layout's pending bindings.
     */
    protected abstract void executeBindings();

    /**
     * Keeps the root of the layout.
     */
    protected void setRootTag(View root) {
        // Only keeps the root here. The library also tags the view with this binding.
        this.root = root;
    }

    /**
     * Takes a binding made for an included layout as a child: its rebind requests go to this one.
     */
    protected void setContainedBinding(ViewDataBinding child) {
        if (child != null) {
            child.containingBinding = this;
        }
    }

    /**
     * Runs the pending bindings of an included layout as part of this one's pass.
     */
    protected static void executeBindingsOn(ViewDataBinding binding) {
        if (binding != null) {
            binding.executeBindingsInternal();
        }
    }

    /**
     * Asks for the pending bindings to run on the root's next frame.
     */
    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        root.post(rebindRunnable);
    }

    private void executePendingBindings() {
        if (containingBinding != null) {
            containingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    private void executeBindingsInternal() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /**
     * Walks the layout from its root: the root goes at 0, each view whose id is in viewsWithIds at
     * its index, and the root of each included layout (tagged "layout/NAME_0") becomes the binding
     * made for that layout, at the index that includes gives.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        if (root instanceof ViewGroup) {
            mapChildren(bindingComponent, (ViewGroup) root, bindings, includes, viewsWithIds);
        }
        return bindings;
    }

    private static void mapChildren(DataBindingComponent bindingComponent, ViewGroup parent, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            Object tag = view.getTag();
            if (includes != null && tag instanceof String && ((String) tag).startsWith(LAYOUT_TAG_PREFIX)) {
                String name = (String) tag;
                name = name.substring(LAYOUT_TAG_PREFIX.length(), name.lastIndexOf('_'));
                if (includes.bindInclude(bindingComponent, view, name, bindings)) {
                    continue;
                }
            }
            // Views are placed by id only. The library also places views by their "binding_N" tag.
            int index = viewsWithIds == null ? -1 : viewsWithIds.get(view.getId(), -1);
            if (index >= 0) {
                bindings[index] = view;
            }
            if (view instanceof ViewGroup) {
                mapChildren(bindingComponent, (ViewGroup) view, bindings, includes, viewsWithIds);
            }
        }
    }

    /**
     * The layouts included in a layout, per index of the view that holds them.
     */
    protected static class IncludedLayouts {
        private final String[][] layouts;
        private final int[][] indexes;
        private final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }

        private boolean bindInclude(DataBindingComponent bindingComponent, View includeRoot, String name, Object[] bindings) {
            for (int i = 0; i < layouts.length; i++) {
                if (layouts[i] == null) {
                    continue;
                }
                for (int j = 0; j < layouts[i].length; j++) {
                    if (layouts[i][j].equals(name)) {
                        bindings[indexes[i][j]] = DataBindingUtil.bind(bindingComponent, includeRoot, layoutIds[i][j]);
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
