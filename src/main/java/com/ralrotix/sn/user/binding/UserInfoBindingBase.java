/*
 * Keeps final references to the second profile screen's views and its included toolbar binding.
 * The protected constructor, called by a subclass, fills them once. After forwarding the binding
 * component, root and local field count to ViewDataBinding, it copies each argument into the field
 * of the same name, then registers the toolbar as a contained binding.
 */
package com.ralrotix.sn.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of the second profile screen (user_activity_user_center2) plus the included toolbar. The
 * constructor takes them in the order of their ids.
 */
public abstract class UserInfoBindingBase extends ViewDataBinding {

    // views
    public final ImageView authenticationIcon;
    /**
     * A TextView here, unlike the Button of the same name in UserCenterBinding, so code shared
     * between the two screens cannot treat them as one type.
     */
    public final TextView logoutButton;
    public final ImageView ivAvatar;
    public final RelativeLayout infoLayout;
    public final TextView usernameText;
    public final TextView nicknameText;
    public final RelativeLayout authenticationLayout;
    public final RelativeLayout birthdayLayout;
    public final RelativeLayout passwordLayout;
    public final RelativeLayout phoneLayout;
    public final RelativeLayout sexLayout;
    public final TextView authenticationText;
    public final TextView birthdayText;
    public final TextView passwordText;
    public final TextView phoneText;
    public final TextView sexText;
    public final ToolbarLayoutBinding toolbar;

    /**
     * Arguments are positional and repeat types: six RelativeLayout, eight TextView and two
     * ImageView. Two of the same type can be swapped without a compile error, so keep the order
     * identical to the field declarations.
     */
    protected UserInfoBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView authenticationIcon
        , TextView logoutButton
        , ImageView ivAvatar
        , RelativeLayout infoLayout
        , TextView usernameText
        , TextView nicknameText
        , RelativeLayout authenticationLayout
        , RelativeLayout birthdayLayout
        , RelativeLayout passwordLayout
        , RelativeLayout phoneLayout
        , RelativeLayout sexLayout
        , TextView authenticationText
        , TextView birthdayText
        , TextView passwordText
        , TextView phoneText
        , TextView sexText
        , ToolbarLayoutBinding toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.authenticationIcon = authenticationIcon;
        this.logoutButton = logoutButton;
        this.ivAvatar = ivAvatar;
        this.infoLayout = infoLayout;
        this.usernameText = usernameText;
        this.nicknameText = nicknameText;
        this.authenticationLayout = authenticationLayout;
        this.birthdayLayout = birthdayLayout;
        this.passwordLayout = passwordLayout;
        this.phoneLayout = phoneLayout;
        this.sexLayout = sexLayout;
        this.authenticationText = authenticationText;
        this.birthdayText = birthdayText;
        this.passwordText = passwordText;
        this.phoneText = phoneText;
        this.sexText = sexText;
        this.toolbar = toolbar;
        // Runs after the field is assigned, linking the toolbar so its rebind requests go through
        // this binding.
        setContainedBinding(this.toolbar);
    }
}
