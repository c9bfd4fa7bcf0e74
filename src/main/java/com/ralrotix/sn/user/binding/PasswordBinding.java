/*
 * Binds the password change screen. One scan of the root fills nine slots holding the three
 * password inputs with their icons, the submit button and, in slot 1, the included toolbar
 * binding. No variables are bound, so the dirty flags only record invalidation, and each binding
 * pass clears them and runs the toolbar's pending bindings.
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

public class PasswordBinding extends AbstractPasswordBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // Root slot 0 includes user_toolbar_layout into slot 1; the size 9 matches the count given
        // to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(9);
        includes.setIncludes(
            0,
            new String[] {"user_toolbar_layout"},
            new int[] {1},
            new int[] {com.ralrotix.sn.user.R.layout.user_toolbar_layout});
        viewsWithIds = new SparseIntArray();
        // Ids alternate input and icon: slots 2 and 3 old, 4 and 5 new, 6 and 7 confirm, then 8
        // for the button, and the constructor casts rely on this.
        viewsWithIds.put(com.ralrotix.sn.user.R.id.rl_et_oldpsd, 2);
        viewsWithIds.put(com.ralrotix.sn.user.R.id.rl_iv_oldpsdoff, 3);
        viewsWithIds.put(com.ralrotix.sn.user.R.id.rl_et_newpsd, 4);
        viewsWithIds.put(com.ralrotix.sn.user.R.id.rl_iv_newpsdoff, 5);
        viewsWithIds.put(com.ralrotix.sn.user.R.id.rl_et_confirm, 6);
        viewsWithIds.put(com.ralrotix.sn.user.R.id.rl_iv_confirmoff, 7);
        viewsWithIds.put(com.ralrotix.sn.user.R.id.ll_btn_register, 8);
    }
    // views
    private final LinearLayout rootLayout;

    public PasswordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private PasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Button) bindings[8]
            , (EditText) bindings[2]
            , (EditText) bindings[4]
            , (EditText) bindings[6]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[7]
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
        // The toolbar is invalidated with the screen so both refresh in the same pass.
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
        // Pending toolbar changes also count, so a caller checking this binding sees the toolbar's
        // state too.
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
            // Reset under the lock before binding, so a concurrent invalidateAll is not lost.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}
