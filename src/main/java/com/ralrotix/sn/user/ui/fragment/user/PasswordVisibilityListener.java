/*
 * Toggles the password field between masked and plain text on each tap of the eye icon, and swaps
 * the icon to match.
 */
package com.ralrotix.sn.user.ui.fragment.user;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.ralrotix.sn.user.R;

class PasswordVisibilityListener implements View.OnClickListener {
    /**
     * Starts false because the field begins masked; it is flipped after each switch, so two taps
     * bring the field back to masked.
     */
    boolean passwordVisible;
    final UserFragment fragment;

    PasswordVisibilityListener(UserFragment f) {
        fragment = f;
        passwordVisible = false;
    }

    @Override
    public void onClick(View v) {
        if (passwordVisible) {
            fragment.binding.passwordToggle.setImageResource(R.mipmap.ic_user_psd_close);
            fragment.binding.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            fragment.binding.passwordToggle.setImageResource(R.mipmap.ic_user_psd_show);
            fragment.binding.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        passwordVisible = !passwordVisible;
    }
}
