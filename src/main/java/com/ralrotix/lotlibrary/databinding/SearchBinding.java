/*
 * Wires the search layout to AbstractSearchBinding. mapBindings fills eleven slots: the root
 * LinearLayout in slot 0, the included toolbar binding in slot 1, and the views with the listed
 * ids in slots 2 to 10. The private constructor casts each slot and passes it in the parent's
 * order. The overrides tie this binding's dirty flags to the toolbar's pending bindings, which are
 * the only thing it binds.
 */
package com.ralrotix.lotlibrary.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.ralrotix.lotlibrary.R;

public class SearchBinding extends AbstractSearchBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"lot_toolbar_layout"}, new int[]{1}, new int[]{R.layout.lot_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_desc, 2);
        sViewsWithIds.put(R.id.iv_search, 3);
        sViewsWithIds.put(R.id.rl_results, 4);
        // tv_recult lands in slot 5 and is passed last, as resultText; slot 8 (tv_devices_count)
        // comes just before it, as devicesCountText.
        sViewsWithIds.put(R.id.tv_recult, 5);
        sViewsWithIds.put(R.id.rv_results, 6);
        sViewsWithIds.put(R.id.nv_village, 7);
        sViewsWithIds.put(R.id.tv_devices_count, 8);
        sViewsWithIds.put(R.id.rv_villages, 9);
        sViewsWithIds.put(R.id.rv_history, 10);
    }
    // views
    private final LinearLayout mRoot;
    private long mDirtyFlags = -1L;

    public SearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Of the three RecyclerViews, slot 10 becomes historyList, slot 6 becomes resultsList and
        // slot 9 becomes villagesList, so the constructor order, not the slot order, decides each
        // field.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.ralrotix.lotlibrary.databinding.ToolbarBinding) bindings[1]
            , (android.support.v4.widget.NestedScrollView) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // This runs last, once the fields exist, because invalidateAll calls
        // toolbar.invalidateAll.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's pending work counts as pending for this whole binding.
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

        executeBindingsOn(toolbar);
    }
}
