/*
 * Finds a screen's list view and its embedded toolbar in a three-slot walk of the layout: the root
 * at 0, the included toolbar binding at 1 and the list at 2. It binds no values itself.
 * Invalidating, checking for pending work and executing each handle this binding's own flags
 * first, then forward to the toolbar.
 */
package com.ralrotix.sn.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.ralrotix.sn.cloud.R;

public class HistoryBindingImpl extends AbstractHistoryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] { "app_toolbar_layout" }, new int[] { 1 }
            , new int[] { R.layout.app_toolbar_layout });
        sViewsWithIds = new SparseIntArray();
        // The list is the only view found by id. The toolbar needs no id entry because the include
        // table already places it.
        sViewsWithIds.put(R.id.ll_rv_history, 2);
    }
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    public HistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AbstractAppToolbarBinding) bindings[1]
            , (RecyclerView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 belongs to this binding alone; the next line resets the toolbar through its
            // own invalidateAll().
            mDirtyFlags = 0x2L;
        }
        appToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Pending toolbar bindings run here, so the toolbar settles in the same pass as this
        // binding.
        executeBindingsOn(appToolbar);
    }
}
