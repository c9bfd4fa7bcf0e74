/*
 * Binds the registration screen. mapBindings scans the root once into nine slots holding the
 * content layout, the phone, code and message code inputs, the code image, the get-code text, the
 * submit button and the included toolbar binding. No variables are bound, so the dirty flags only
 * mark invalidation, and each pass clears them and runs the toolbar's pending bindings.
 */
package com.ralrotix.sn.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class RegisterBinding extends AbstractRegisterBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // Root slot 0 includes user_toolbar_layout into slot 1; the size 9 equals the mapBindings
        // count.
        includes = new ViewDataBinding.IncludedLayouts(9);
        includes.setIncludes(
            0,
            new String[] {"user_toolbar_layout"},
            new int[] {1},
            new int[] {com.ralrotix.sn.user.R.layout.user_toolbar_layout});
        viewsWithIds = new SparseIntArray();
        // Id slots: 2 content layout, 3 phone input, 4 code input, 5 code image, 6 message code
        // input, 7 get-code text, 8 submit button.
        viewsWithIds.put(com.ralrotix.sn.user.R.id.rl_ll_content, 2);
        viewsWithIds.put(com.ralrotix.sn.user.R.id.ll_et_phone, 3);
        viewsWithIds.put(com.ralrotix.sn.user.R.id.ll_et_code, 4);
        viewsWithIds.put(com.ralrotix.sn.user.R.id.ll_iv_code, 5);
        viewsWithIds.put(com.ralrotix.sn.user.R.id.ll_et_msgcode, 6);
        viewsWithIds.put(com.ralrotix.sn.user.R.id.ll_btn_getcode, 7);
        viewsWithIds.put(com.ralrotix.sn.user.R.id.ll_btn_sumbit, 8);
    }
    // views
    private final RelativeLayout rootLayout;

    public RegisterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private RegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order, so slot 7 comes first and
        // slot 3 fifth; each cast must match that view's type in the layout.
        super(bindingComponent, root, 1
            , (TextView) bindings[7]
            , (Button) bindings[8]
            , (EditText) bindings[4]
            , (EditText) bindings[6]
            , (EditText) bindings[3]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[2]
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
        // Also invalidates the toolbar so both are rebound on the next pass.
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
        // The screen stays pending while the toolbar has unapplied changes, even with its own
        // flags at zero.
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
        executeBindingsOn(toolbar);
    }
}
