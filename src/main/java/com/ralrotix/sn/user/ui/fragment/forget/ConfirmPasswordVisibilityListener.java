/*
 * Toggles whether the confirm-password field shows its text on each tap of its eye icon, and swaps
 * the icon to match. passwordVisible carries the current state between taps. It acts on
 * etPasswordConfirm and ivPasswordConfirmVisible the same way PasswordVisibilityListener acts on
 * the first password field.
 */
package com.ralrotix.sn.user.ui.fragment.forget;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.ralrotix.sn.user.R;

/**
 * Click listener for password confirm visible button.
 * <p>
 * Toggle the visibility state of password confirm.
 * </p>
 */
class ConfirmPasswordVisibilityListener implements View.OnClickListener {

    final ForgetFragment fragment;

    /**
     * It is false at construction, so the first tap reveals the text.
     */
    boolean passwordVisible;

    ConfirmPasswordVisibilityListener(ForgetFragment fragment) {
        this.fragment = fragment;
        this.passwordVisible = false;
    }

    @Override
    public void onClick(View v) {
        // The state before the tap picks the branch: visible text is masked again, hidden text is
        // shown plainly, and the flag flips only afterwards.
        if(passwordVisible){
            fragment.binding.ivPasswordConfirmVisible.setImageResource(R.mipmap.ic_user_psd_close);
            fragment.binding.etPasswordConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }else{
            fragment.binding.ivPasswordConfirmVisible.setImageResource(R.mipmap.ic_user_psd_show);
            fragment.binding.etPasswordConfirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        passwordVisible = !passwordVisible;

    }
}
