/*
 * Builds the order detail binding from an inflated root. mapBindings walks the view tree once,
 * using sIncludes and sViewsWithIds to fill a 12-slot array, and the private constructor casts
 * those slots into the base fields. There are no variables, so each binding pass just clears the
 * dirty flag and runs the toolbar's own pending bindings.
 */
package com.ralrotix.sn.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrotix.sn.cloud.R;

public class OrderDetailBindingImpl extends OrderDetailBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 12 slots: 0 is the root LinearLayout, 1 the toolbar included under it, 2 to 11 the texts.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Index 0 says the include sits under the root view; its binding is placed in slot 1.
        sIncludes.setIncludes(0, new String[] { "app_toolbar_layout" }, new int[] { 1 }
            , new int[] { R.layout.app_toolbar_layout });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_pay_money, 2);
        sViewsWithIds.put(R.id.tv_state, 3);
        sViewsWithIds.put(R.id.tv_pay_describe, 4);
        sViewsWithIds.put(R.id.tv_state_tip, 5);
        sViewsWithIds.put(R.id.tv_channel, 6);
        sViewsWithIds.put(R.id.tv_recharge_money, 7);
        sViewsWithIds.put(R.id.tv_operator, 8);
        sViewsWithIds.put(R.id.tv_create_time, 9);
        sViewsWithIds.put(R.id.tv_order_id, 10);
        sViewsWithIds.put(R.id.tv_third_transaction_id, 11);
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x2 at once.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    public OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings must run before super, so its result is passed through this(...) into the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A layout whose view at a slot has another type fails here with ClassCastException.
        super(bindingComponent, root, 1
            , (AbstractAppToolbarBinding) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Once mapBindings has used the root's layout tag it is cleared, and setRootTag then
        // records this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        appToolbar.invalidateAll();
        // requestRebind schedules executeBindings for later rather than binding now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With its own flags clear, this binding is pending only if the toolbar is.
        return appToolbar.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(appToolbar);
    }
}
