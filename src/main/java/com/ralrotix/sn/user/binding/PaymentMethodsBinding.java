/*
 * Binds the payment methods screen. One scan of the root fills eight slots, giving two rows, each
 * with a name text and a state text, plus the included toolbar binding in slot 1. There are no
 * bound variables, so invalidateAll, hasPendingBindings and executeBindings only manage one
 * invalidate bit and pass refreshes on to the toolbar.
 */
package com.ralrotix.sn.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PaymentMethodsBinding extends AbstractPaymentMethodsBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // Slot 0, the root, includes user_toolbar_layout into slot 1; the size 8 equals the slot
        // count given to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(
            0,
            new String[] {"user_toolbar_layout"},
            new int[] {1},
            new int[] {com.ralrotix.sn.user.R.layout.user_toolbar_layout});
        viewsWithIds = new SparseIntArray();
        // Each row and its two texts take consecutive slots: 2 to 4 for the first method, 5 to 7
        // for the second.
        viewsWithIds.put(com.ralrotix.sn.user.R.id.rl_alipay, 2);
        viewsWithIds.put(com.ralrotix.sn.user.R.id.tv_alipay_name, 3);
        viewsWithIds.put(com.ralrotix.sn.user.R.id.tv_alipay_state, 4);
        viewsWithIds.put(com.ralrotix.sn.user.R.id.rl_wechart, 5);
        viewsWithIds.put(com.ralrotix.sn.user.R.id.tv_wechart_name, 6);
        viewsWithIds.put(com.ralrotix.sn.user.R.id.tv_wechart_state, 7);
    }
    // views
    private final RelativeLayout rootLayout;

    public PaymentMethodsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private PaymentMethodsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both row layouts are passed first, then the texts in slot order 3, 4, 6, 7, then the
        // toolbar.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (ToolbarLayoutBinding) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Also invalidates the toolbar so it refreshes with this binding.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
            dirtyFlags = this.dirtyFlags;
            // The flags are taken and zeroed under the lock, and the toolbar is then bound by
            // executeBindingsOn.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}
