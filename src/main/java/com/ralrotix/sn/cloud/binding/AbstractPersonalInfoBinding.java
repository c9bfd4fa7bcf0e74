/*
 * Gives a screen's binding typed public access to sixteen views: one image button, one image, one
 * button, five row layouts and eight labels. It embeds no other binding, so nothing is registered
 * as contained. Each field is a plain view reference, set once by the subclass constructor.
 */
package com.ralrotix.sn.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class AbstractPersonalInfoBinding extends ViewDataBinding {
    public final ImageButton ibtnAuthentication;
    public final ImageView ivHeadImage;
    public final Button btnLogin;
    public final RelativeLayout rlAccount;
    public final RelativeLayout rlAuthentication;
    public final RelativeLayout rlBorn;
    public final RelativeLayout rlPhone;
    public final RelativeLayout rlSex;
    public final TextView tvAccount;
    public final TextView tvAddress;
    public final TextView tvAuthentication;
    public final TextView tvBirthday;
    public final TextView tvChangePassword;
    public final TextView tvNickName;
    public final TextView tvPhone;
    public final TextView tvSex;

    /**
     * Subclasses pass views by position, so their casts must follow this parameter list exactly.
     * The eight TextView parameters share one type and would compile in any order, so a swap there
     * shows up only as the wrong label being filled.
     */
    protected AbstractPersonalInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageButton ibtnAuthentication, ImageView ivHeadImage, Button btnLogin, RelativeLayout rlAccount
        , RelativeLayout rlAuthentication, RelativeLayout rlBorn, RelativeLayout rlPhone, RelativeLayout rlSex
        , TextView tvAccount, TextView tvAddress, TextView tvAuthentication, TextView tvBirthday
        , TextView tvChangePassword, TextView tvNickName, TextView tvPhone, TextView tvSex) {
        super(bindingComponent, root, localFieldCount);
        this.ibtnAuthentication = ibtnAuthentication;
        this.ivHeadImage = ivHeadImage;
        this.btnLogin = btnLogin;
        this.rlAccount = rlAccount;
        this.rlAuthentication = rlAuthentication;
        this.rlBorn = rlBorn;
        this.rlPhone = rlPhone;
        this.rlSex = rlSex;
        this.tvAccount = tvAccount;
        this.tvAddress = tvAddress;
        this.tvAuthentication = tvAuthentication;
        this.tvBirthday = tvBirthday;
        this.tvChangePassword = tvChangePassword;
        this.tvNickName = tvNickName;
        this.tvPhone = tvPhone;
        this.tvSex = tvSex;
    }
}
