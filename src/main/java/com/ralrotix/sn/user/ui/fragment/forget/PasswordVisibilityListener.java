/*
 * Toggles the password field between masked and plain text on each tap of its eye icon, with
 * passwordVisible tracking which state is showing.
 */
package com.ralrotix.sn.user.ui.fragment.forget;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.ralrotix.sn.user.R;

/**
 * Click listener for password visible button.
 * <p>
 * Toggle the visibility state of password.
 * </p>
 */
class PasswordVisibilityListener implements View.OnClickListener {

    final ForgetFragment fragment;

    /**
     * It is false at construction, so the first tap reveals the text.
     */
    boolean passwordVisible;

    PasswordVisibilityListener(ForgetFragment fragment) {
        this.fragment = fragment;
        this.passwordVisible = false;
    }

    @Override
    public void onClick(View v) {
        // The old state picks the branch. Visible text goes back to PasswordTransformationMethod
        // with the closed icon, hidden text switches to HideReturnsTransformationMethod with the
        // open icon, and the flag flips afterwards.
        if(passwordVisible){
            fragment.binding.ivPasswordVisible.setImageResource(R.mipmap.ic_user_psd_close);
            fragment.binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }else{
            fragment.binding.ivPasswordVisible.setImageResource(R.mipmap.ic_user_psd_show);
            fragment.binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        passwordVisible = !passwordVisible;

    }
}
