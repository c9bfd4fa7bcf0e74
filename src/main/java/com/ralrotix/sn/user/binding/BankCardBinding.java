/*
 * Binds the bank card form. mapBindings scans the root once into seven slots, and the inputs,
 * labels and submit button are handed to the base class. The included toolbar is bound into slot
 * 1. With no bound variables the dirty flags only record invalidation, and each binding pass
 * clears them and then runs the toolbar's pending bindings.
 */
package com.ralrotix.sn.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BankCardBinding extends AbstractBankCardBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // Slot 0, the root, includes user_toolbar_layout into slot 1; the size 7 stays equal to
        // the slot count passed to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(
            0,
            new String[] {"user_toolbar_layout"},
            new int[] {1},
            new int[] {com.ralrotix.sn.user.R.layout.user_toolbar_layout});
        viewsWithIds = new SparseIntArray();
        // The constructor casts slots 2 and 5 to EditText, 3 and 4 to TextView and 6 to Button, so
        // the view types in the layout must match.
        viewsWithIds.put(com.ralrotix.sn.user.R.id.ll_et_name, 2);
        viewsWithIds.put(com.ralrotix.sn.user.R.id.rl_tv_hintcard, 3);
        viewsWithIds.put(com.ralrotix.sn.user.R.id.rl_tv_typecode, 4);
        viewsWithIds.put(com.ralrotix.sn.user.R.id.ll_et_number, 5);
        viewsWithIds.put(com.ralrotix.sn.user.R.id.ll_btn_sumbit, 6);
    }
    // views
    private final LinearLayout rootLayout;

    public BankCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private BankCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Button) bindings[6]
            , (EditText) bindings[2]
            , (EditText) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ToolbarLayoutBinding) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts at -1 with every bit set, but the constructor's invalidateAll replaces it with 0x2
     * before any pass runs.
     */
    private long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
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
        // Flags are copied and reset under the lock, so a change marked during the pass is kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}
