/*
 * Binds the password login screen with its included title bar. The public constructor has
 * mapBindings build a twelve-slot array holding the root, the toolbar binding and ten views. The
 * private constructor casts the slots and makes the toolbar a contained binding. Each of the three
 * rebind methods handles this binding's flag, then passes the same step on to the toolbar.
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
import android.widget.TextView;

import com.ralrotix.sn.user.R;

/**
 * Binding of user_fragment_login, the password login (UserFragment of sn.user).
 */
public class UserFragmentLoginBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Size 12 equals the binding array. The include under the root view goes to slot 1, which
        // is why sViewsWithIds starts at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"user_toolbar_layout"},
                new int[] {1}, new int[] {R.layout.user_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 11 follow the field order below, and each index must match the cast in the
        // constructor; for example, slot 6 (btn_login) is cast to Button and slot 5
        // (iv_password_toggle) to ImageView.
        sViewsWithIds.put(R.id.tv_social_bind_tip, 2);
        sViewsWithIds.put(R.id.et_username, 3);
        sViewsWithIds.put(R.id.et_password, 4);
        sViewsWithIds.put(R.id.iv_password_toggle, 5);
        sViewsWithIds.put(R.id.btn_login, 6);
        sViewsWithIds.put(R.id.tv_mobile_login, 7);
        sViewsWithIds.put(R.id.tv_forget_password, 8);
        sViewsWithIds.put(R.id.tv_register, 9);
        sViewsWithIds.put(R.id.tv_wechat_login, 10);
        sViewsWithIds.put(R.id.tv_alipay_login, 11);
    }

    // views
    public final ToolbarLayoutBinding toolbarLayout;
    public final TextView socialBindTip;
    public final EditText usernameInput;
    public final EditText passwordInput;
    public final ImageView passwordToggle;
    public final Button loginButton;
    public final TextView mobileLogin;
    public final TextView forgetPassword;
    public final TextView register;
    public final TextView wechatLogin;
    public final TextView alipayLogin;
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1;

    public UserFragmentLoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private UserFragmentLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.toolbarLayout = (ToolbarLayoutBinding) bindings[1];
        // From here on, the toolbar's rebind requests go through this binding.
        setContainedBinding(this.toolbarLayout);
        this.socialBindTip = (TextView) bindings[2];
        this.usernameInput = (EditText) bindings[3];
        this.passwordInput = (EditText) bindings[4];
        this.passwordToggle = (ImageView) bindings[5];
        this.loginButton = (Button) bindings[6];
        this.mobileLogin = (TextView) bindings[7];
        this.forgetPassword = (TextView) bindings[8];
        this.register = (TextView) bindings[9];
        this.wechatLogin = (TextView) bindings[10];
        this.alipayLogin = (TextView) bindings[11];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating this binding alone would leave the title bar's flag clear; this call marks
        // it pending too.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toolbarLayout.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The own flag is cleared before the toolbar runs, so an invalidateAll arriving during
            // the toolbar's execution sets it again rather than being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
    }
}
