/*
 * Binds the address list screen. One scan of the root fills six slots, the views go to the base
 * class, and the included toolbar gets its own binding in slot 1. No model variables are bound, so
 * invalidateAll, hasPendingBindings and executeBindings only manage a whole-layout dirty bit and
 * forward work to the toolbar binding.
 */
package com.ralrotix.sn.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class AddressListBinding extends AbstractAddressListBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // Root slot 0 holds the include for user_toolbar_layout, bound into slot 1; the size 6
        // equals the count given to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(
            0,
            new String[] {"user_toolbar_layout"},
            new int[] {1},
            new int[] {com.ralrotix.sn.user.R.layout.user_toolbar_layout});
        viewsWithIds = new SparseIntArray();
        // Views used only from code are located by id into slots 2 to 5.
        viewsWithIds.put(com.ralrotix.sn.user.R.id.line, 2);
        viewsWithIds.put(com.ralrotix.sn.user.R.id.rv_address, 3);
        viewsWithIds.put(com.ralrotix.sn.user.R.id.layout_btn, 4);
        viewsWithIds.put(com.ralrotix.sn.user.R.id.ll_btn_add, 5);
    }
    // views
    private final LinearLayout rootLayout;

    public AddressListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private AddressListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[4]
            , (View) bindings[2]
            , (Button) bindings[5]
            , (RecyclerView) bindings[3]
            , (ToolbarLayoutBinding) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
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
        // Invalidation also reaches the toolbar binding, so both are rebound on the next pass.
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
        // The screen counts as pending while the toolbar still has unapplied changes, even when
        // its own flags are zero.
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
            this.dirtyFlags = 0;
        }
        // Flags are reset before this call, so an invalidation arriving while the toolbar binds is
        // kept for the next pass.
        executeBindingsOn(toolbar);
    }
}
