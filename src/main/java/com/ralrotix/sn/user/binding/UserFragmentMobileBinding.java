/*
 * Binds the SMS code login screen into eight slots: the root at 0, the included title bar's
 * binding at 1 (held as titleBar) and six form views at 2 to 7. Its rebind cycle keeps one dirty
 * flag under the object's lock and forwards each step to titleBar, which the constructor registers
 * as contained.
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
 * Binding of user_fragment_mobile, the SMS code login (MobileFragment).
 */
public class UserFragmentMobileBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 8 slots hold the root, the include and six ids; setIncludes places the
        // user_toolbar_layout binding found under the root at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"user_toolbar_layout"},
                new int[] {1}, new int[] {R.layout.user_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.et_img_code, 3);
        sViewsWithIds.put(R.id.iv_img_code, 4);
        sViewsWithIds.put(R.id.et_sms_code, 5);
        sViewsWithIds.put(R.id.btn_get_code, 6);
        sViewsWithIds.put(R.id.btn_login, 7);
    }

    // views
    public final ToolbarLayoutBinding titleBar;
    public final EditText phoneInput;
    public final EditText imgCodeInput;
    public final ImageView imgCodeImage;
    public final EditText smsCodeInput;
    /**
     * getCodeButton is a TextView (btn_get_code) while loginButton is a Button; the casts in the
     * constructor must keep these types.
     */
    public final TextView getCodeButton;
    public final Button loginButton;
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1;

    public UserFragmentMobileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private UserFragmentMobileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.titleBar = (ToolbarLayoutBinding) bindings[1];
        // Links titleBar to this binding so its rebind requests are handled through this one.
        setContainedBinding(this.titleBar);
        this.phoneInput = (EditText) bindings[2];
        this.imgCodeInput = (EditText) bindings[3];
        this.imgCodeImage = (ImageView) bindings[4];
        this.smsCodeInput = (EditText) bindings[5];
        this.getCodeButton = (TextView) bindings[6];
        this.loginButton = (Button) bindings[7];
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
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this flag is set or titleBar has work; the titleBar check runs outside this
        // lock.
        return titleBar.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs titleBar's pending bindings as part of this binding's pass.
        executeBindingsOn(titleBar);
    }
}
