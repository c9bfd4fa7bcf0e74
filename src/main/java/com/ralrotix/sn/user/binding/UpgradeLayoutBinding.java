/*
 * Binds the update prompt layout, which has no bound expressions. mapBindings fills a four-slot
 * array with the root at slot 0 and the three identified text views at slots 1 to 3, and the
 * constructor casts them into fields. One dirty flag drives the rebind cycle, and executeBindings
 * only clears it.
 */
package com.ralrotix.sn.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrotix.sn.user.R;

/**
 * Binding of user_upgrade_layout, the update offer the "mine" page includes: the description and
 * the cancel and update buttons.
 */
public class UpgradeLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_describe, 1);
        sViewsWithIds.put(R.id.ll_btn_cancel, 2);
        sViewsWithIds.put(R.id.ll_btn_update, 3);
    }

    // views
    public final TextView contentText;
    public final TextView cancelButton;
    public final TextView updateButton;
    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1;

    public UpgradeLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 4 covers slot 0 for the root and slots 1 to 3 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private UpgradeLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.contentText = (TextView) bindings[1];
        this.cancelButton = (TextView) bindings[2];
        this.updateButton = (TextView) bindings[3];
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
