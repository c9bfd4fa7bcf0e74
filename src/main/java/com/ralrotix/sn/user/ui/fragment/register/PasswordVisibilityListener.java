/*
 * Switches the password field between masked and plain text on each click and swaps its eye icon
 * to match. The only record of the current state is its own flag, so the field itself is never
 * inspected.
 */
package com.ralrotix.sn.user.ui.fragment.register;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.ralrotix.sn.user.R;

class PasswordVisibilityListener implements View.OnClickListener {
    final RegisterFragment fragment;

    @Override
    public void onClick(View v) {
        if (passwordVisible) {
            fragment.binding.ivPasswordEye.setImageResource(R.mipmap.ic_user_psd_close);
            fragment.binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            fragment.binding.ivPasswordEye.setImageResource(R.mipmap.ic_user_psd_show);
            fragment.binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        passwordVisible = !passwordVisible;
    }

    boolean passwordVisible;

    PasswordVisibilityListener(RegisterFragment fragment) {
        this.fragment = fragment;
        // Starts false, so the first click reveals the password and the second masks it again.
        passwordVisible = false;
    }
}
