/*
 * Switches the confirm-password field between masked and plain text on each click and swaps the
 * eye icon to match. The only record of the current state is its own flag; it never reads this
 * from the field.
 */
package com.ralrotix.sn.user.ui.fragment.register;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.ralrotix.sn.user.R;

class ConfirmPasswordVisibilityListener implements View.OnClickListener {
    final RegisterFragment fragment;

    @Override
    public void onClick(View v) {
        if (passwordVisible) {
            fragment.binding.ivPasswordConfirmEye.setImageResource(R.mipmap.ic_user_psd_close);
            fragment.binding.etPasswordConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            fragment.binding.ivPasswordConfirmEye.setImageResource(R.mipmap.ic_user_psd_show);
            fragment.binding.etPasswordConfirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        passwordVisible = !passwordVisible;
    }

    boolean passwordVisible;

    ConfirmPasswordVisibilityListener(RegisterFragment fragment) {
        this.fragment = fragment;
        // Starts false, so the first click reveals the text and the next one masks it again.
        passwordVisible = false;
    }
}
