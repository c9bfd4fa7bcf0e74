/*
 * Wires the main layout to AbstractMainBinding. mapBindings fills eight slots: the root
 * LinearLayout in slot 0, the included toolbar binding in slot 1, and the tab, count, list and
 * scroll views in slots 2 to 7. The private constructor passes them in the parent's order. The
 * overrides make invalidation, the pending check and each bind pass cover the toolbar as well,
 * since nothing else here is bound.
 */
package com.ralrotix.lotlibrary.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.ralrotix.lotlibrary.R;

public class MainBinding extends AbstractMainBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"lot_toolbar_layout"}, new int[]{1}, new int[]{R.layout.lot_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab, 2);
        sViewsWithIds.put(R.id.tv_devices_count, 3);
        sViewsWithIds.put(R.id.rv_hourses, 4);
        sViewsWithIds.put(R.id.nv_village, 5);
        sViewsWithIds.put(R.id.rv_villages, 6);
        sViewsWithIds.put(R.id.rv_history, 7);
    }
    // views
    private final LinearLayout mRoot;
    private long mDirtyFlags = -1L;

    public MainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 (rv_history) becomes historyList, slot 4 (rv_hourses) becomes hourseList and slot
        // 6 (rv_villages) becomes villageList; all three are RecyclerViews, so a swapped index
        // would still cast without error.
        super(bindingComponent, root, 1
            , (com.ralrotix.lotlibrary.databinding.ToolbarBinding) bindings[1]
            , (android.support.v4.widget.NestedScrollView) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.support.design.widget.TabLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1L, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Runs the toolbar's pending bindings within this pass.
        executeBindingsOn(toolbar);
    }
}
