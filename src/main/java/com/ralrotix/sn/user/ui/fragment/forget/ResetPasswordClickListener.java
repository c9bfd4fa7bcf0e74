/*
 * Collects the five form fields as strings and hands them to the presenter's resetPassword, which
 * does all the validation.
 */
package com.ralrotix.sn.user.ui.fragment.forget;

import android.view.View;

/**
 * Click listener for reset password button.
 * <p>
 * Passes the entered values to the presenter.
 * </p>
 */
class ResetPasswordClickListener implements View.OnClickListener {

    final ForgetFragment fragment;

    ResetPasswordClickListener(ForgetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        String phone = fragment.binding.etPhone.getText().toString();
        String password = fragment.binding.etPassword.getText().toString();
        // The argument order must match resetPassword's parameters: phone, password, confirmation,
        // captcha, then sms code. The image code field fills the captcha parameter.
        String password_confirm = fragment.binding.etPasswordConfirm.getText().toString();
        String imgCode = fragment.binding.etImgCode.getText().toString();
        String smsCode = fragment.binding.etSmsCode.getText().toString();
        fragment.presenter.resetPassword(phone,password,password_confirm,imgCode,smsCode);
    }


}
