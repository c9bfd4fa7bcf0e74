/*
 * Exposes a screen's rows and labels as public final fields, alongside two embedded bindings: the
 * toolbar and the upgrade panel. The constructor stores every reference and registers both
 * embedded bindings as contained, so rebind requests from either one go through this binding.
 */
package com.ralrotix.sn.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class AbstractSettingsBinding extends ViewDataBinding {
    public final AbstractAppToolbarBinding appToolbar;
    public final TextView tvLogin;
    public final RelativeLayout rlayAbout;
    public final RelativeLayout rlBind;
    public final RelativeLayout rlChangePassword;
    public final RelativeLayout rlCheck;
    public final RelativeLayout rlGeneral;
    public final RelativeLayout rlPhone;
    public final RelativeLayout rlUserInfo;
    public final TextView tvAbout;
    public final TextView tvBind;
    public final TextView tvChangePassword;
    public final TextView tvCheck;
    public final TextView tvGeneral;
    public final TextView tvPhone;
    public final TextView tvUserInfo;
    /**
     * A subclass fills this field by casting an included-layout slot to UpgradeDialogBaseBinding,
     * so the included layout must yield a binding of this class.
     */
    public final UpgradeDialogBaseBinding upgradeLayout;

    protected AbstractSettingsBinding(DataBindingComponent bindingComponent, View root
        , int localFieldCount, AbstractAppToolbarBinding appToolbar, TextView tvLogin, RelativeLayout rlayAbout
        , RelativeLayout rlBind, RelativeLayout rlChangePassword, RelativeLayout rlCheck
        , RelativeLayout rlGeneral, RelativeLayout rlPhone, RelativeLayout rlUserInfo
        , TextView tvAbout, TextView tvBind, TextView tvChangePassword, TextView tvCheck
        , TextView tvGeneral, TextView tvPhone, TextView tvUserInfo, UpgradeDialogBaseBinding upgradeLayout) {
        super(bindingComponent, root, localFieldCount);
        this.appToolbar = appToolbar;
        setContainedBinding(this.appToolbar);
        this.tvLogin = tvLogin;
        this.rlayAbout = rlayAbout;
        this.rlBind = rlBind;
        this.rlChangePassword = rlChangePassword;
        this.rlCheck = rlCheck;
        this.rlGeneral = rlGeneral;
        this.rlPhone = rlPhone;
        this.rlUserInfo = rlUserInfo;
        this.tvAbout = tvAbout;
        this.tvBind = tvBind;
        this.tvChangePassword = tvChangePassword;
        this.tvCheck = tvCheck;
        this.tvGeneral = tvGeneral;
        this.tvPhone = tvPhone;
        this.tvUserInfo = tvUserInfo;
        this.upgradeLayout = upgradeLayout;
        // Each embedded binding needs its own setContainedBinding call, because the parent link is
        // set per child. Without this call, the upgrade binding would rebind outside this binding
        // while the toolbar would not.
        setContainedBinding(this.upgradeLayout);
    }
}
