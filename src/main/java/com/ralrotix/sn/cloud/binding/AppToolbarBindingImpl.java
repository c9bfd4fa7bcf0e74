package com.ralrotix.sn.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdara.baselibrary.R;

public class AppToolbarBindingImpl extends AbstractAppToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // tb_toolbar comes from the base library's R and tv_rightmenu from the app's R. The entry
        // for slot 2 fills tvTitle. There are four slots in all, with 0 being the root
        // RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_toolbar, 1);
        sViewsWithIds.put(2131231596, 2);
        sViewsWithIds.put(com.ralrotix.sn.cloud.R.id.tv_rightmenu, 3);
    }

    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;

    public AppToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AppToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to tvRightMenu and slot 2 to tvTitle, the reverse of their argument
        // order.
        super(bindingComponent, root, 0
            , (Toolbar) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit, since there are no included bindings to reset.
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
