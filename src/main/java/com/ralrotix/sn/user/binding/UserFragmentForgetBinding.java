/*
 * Binds the password reset screen, which includes the title bar. mapBindings fills twelve slots:
 * slot 0 is the root, slot 1 a ToolbarLayoutBinding for the include, and slots 2 to 11 the form
 * views. The constructor registers the toolbar as contained, and every rebind step is passed on to
 * it. invalidateAll also invalidates the toolbar, hasPendingBindings falls back to the toolbar's
 * answer, and executeBindings runs the toolbar's pending bindings after clearing its own flag.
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
 * Binding of user_fragment_forget, the password reset (ForgetFragment).
 */
public class UserFragmentForgetBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 12 matches the slot count passed to mapBindings. setIncludes says the include found
        // under slot 0 (the root) is bound as user_toolbar_layout and stored at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"user_toolbar_layout"},
                new int[] {1}, new int[] {R.layout.user_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.et_img_code, 3);
        sViewsWithIds.put(R.id.iv_captcha, 4);
        sViewsWithIds.put(R.id.et_sms_code, 5);
        sViewsWithIds.put(R.id.btn_send_code, 6);
        sViewsWithIds.put(R.id.et_password, 7);
        sViewsWithIds.put(R.id.iv_password_visible, 8);
        sViewsWithIds.put(R.id.et_password_confirm, 9);
        sViewsWithIds.put(R.id.iv_password_confirm_visible, 10);
        sViewsWithIds.put(R.id.btn_reset, 11);
    }

    // views
    public final ToolbarLayoutBinding toolbarLayout;
    public final EditText etPhone;
    public final EditText etImgCode;
    public final ImageView ivCaptcha;
    public final EditText etSmsCode;
    public final TextView btnSendCode;
    public final EditText etPassword;
    public final ImageView ivPasswordVisible;
    public final EditText etPasswordConfirm;
    public final ImageView ivPasswordConfirmVisible;
    public final Button btnReset;
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1;

    public UserFragmentForgetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private UserFragmentForgetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field slot in the base class, where the bindings without an include
        // pass 0.
        super(bindingComponent, root, 1);
        this.toolbarLayout = (ToolbarLayoutBinding) bindings[1];
        setContainedBinding(this.toolbarLayout);
        this.etPhone = (EditText) bindings[2];
        this.etImgCode = (EditText) bindings[3];
        this.ivCaptcha = (ImageView) bindings[4];
        this.etSmsCode = (EditText) bindings[5];
        this.btnSendCode = (TextView) bindings[6];
        this.etPassword = (EditText) bindings[7];
        this.ivPasswordVisible = (ImageView) bindings[8];
        this.etPasswordConfirm = (EditText) bindings[9];
        this.ivPasswordConfirmVisible = (ImageView) bindings[10];
        this.btnReset = (Button) bindings[11];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only zero versus non-zero is ever read, so 0x2 here and 0x1 in the toolbar both just
            // mean pending.
            mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so a full rebind of this screen also refreshes the title
        // bar.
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
        // Checked after leaving this lock, so the two bindings' locks are never held at once; the
        // result is true if either has work.
        return toolbarLayout.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
    }
}
