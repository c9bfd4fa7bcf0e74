/*
 * Binds the register screen with its included title bar into fourteen slots: the root at 0, the
 * toolbar binding at 1 and twelve views at 2 to 13. The private constructor casts each slot,
 * registers includeToolbar as contained and calls invalidateAll. A new binding therefore starts
 * with both its own flag and the toolbar's set. From then on, invalidateAll, hasPendingBindings
 * and executeBindings each act on this binding's flag under its lock, then on includeToolbar.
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
 * Binding of user_fragment_register, the register screen (RegisterFragment).
 */
public class UserFragmentRegisterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 14 is the same count the public constructor passes to mapBindings; the include under the
        // root is stored at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[] {"user_toolbar_layout"},
                new int[] {1}, new int[] {R.layout.user_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_login_tip, 2);
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.et_img_code, 4);
        sViewsWithIds.put(R.id.iv_img_code, 5);
        sViewsWithIds.put(R.id.et_sms_code, 6);
        sViewsWithIds.put(R.id.btn_get_code, 7);
        sViewsWithIds.put(R.id.et_password, 8);
        // The two eye icons sit at 9 and 11, each directly after its password field at 8 and 10,
        // and are cast to ImageView.
        sViewsWithIds.put(R.id.iv_password_eye, 9);
        sViewsWithIds.put(R.id.et_password_confirm, 10);
        sViewsWithIds.put(R.id.iv_password_confirm_eye, 11);
        sViewsWithIds.put(R.id.btn_register, 12);
        sViewsWithIds.put(R.id.tv_protocol, 13);
    }

    // views
    public final ToolbarLayoutBinding includeToolbar;
    public final TextView tvLoginTip;
    public final EditText etPhone;
    public final EditText etImgCode;
    public final ImageView ivImgCode;
    public final EditText etSmsCode;
    public final TextView btnGetCode;
    public final EditText etPassword;
    public final ImageView ivPasswordEye;
    public final EditText etPasswordConfirm;
    public final ImageView ivPasswordConfirmEye;
    /**
     * btnRegister is the only Button; btnGetCode and tvProtocol are TextView.
     */
    public final Button btnRegister;
    public final TextView tvProtocol;
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1;

    public UserFragmentRegisterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private UserFragmentRegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observed-field slot in the base class, as in the other screens with an
        // include.
        super(bindingComponent, root, 1);
        this.includeToolbar = (ToolbarLayoutBinding) bindings[1];
        setContainedBinding(this.includeToolbar);
        this.tvLoginTip = (TextView) bindings[2];
        this.etPhone = (EditText) bindings[3];
        this.etImgCode = (EditText) bindings[4];
        this.ivImgCode = (ImageView) bindings[5];
        this.etSmsCode = (EditText) bindings[6];
        this.btnGetCode = (TextView) bindings[7];
        this.etPassword = (EditText) bindings[8];
        this.ivPasswordEye = (ImageView) bindings[9];
        this.etPasswordConfirm = (EditText) bindings[10];
        this.ivPasswordConfirmEye = (ImageView) bindings[11];
        this.btnRegister = (Button) bindings[12];
        this.tvProtocol = (TextView) bindings[13];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set to 0x2; hasPendingBindings only tests it against zero.
            mDirtyFlags = 0x2L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this flag is clear, so the result then depends on includeToolbar
        // alone.
        return includeToolbar.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
    }
}
