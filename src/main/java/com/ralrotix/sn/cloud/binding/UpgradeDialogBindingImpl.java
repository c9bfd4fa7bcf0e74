/*
 * Finds the three update-offer views by id through mapBindings into a four-slot array, with no
 * included layouts, and hands them to UpgradeDialogBaseBinding. With no variables, binding only
 * clears the dirty flag.
 */
package com.ralrotix.sn.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrotix.sn.cloud.R;

public class UpgradeDialogBindingImpl extends UpgradeDialogBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; slots 1 to 3 are the description and the two buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_describe, 1);
        sViewsWithIds.put(R.id.ll_btn_cancel, 2);
        sViewsWithIds.put(R.id.ll_btn_update, 3);
    }

    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;

    public UpgradeDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private UpgradeDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base wants cancel, update, description, so the slots go 2, 3, 1; the views with ids
        // ll_btn_cancel and ll_btn_update must be TextViews or the cast fails.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There is no contained binding, so only this binding's own flag decides.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
