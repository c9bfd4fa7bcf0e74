/*
 * Reads all five input fields and passes them to the presenter's register call, then disables the
 * submit button.
 */
package com.ralrotix.sn.user.ui.fragment.register;

import android.view.View;

class RegisterClickListener implements View.OnClickListener {
    final RegisterFragment fragment;

    RegisterClickListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String phone = fragment.binding.etPhone.getText().toString();
        String pwd = fragment.binding.etPassword.getText().toString();
        String pwd2 = fragment.binding.etPasswordConfirm.getText().toString();
        String imgcode = fragment.binding.etImgCode.getText().toString();
        String code = fragment.binding.etSmsCode.getText().toString();
        fragment.mPresenter.register(phone, pwd, pwd2, imgcode, code);
        // In this code the button is turned on again only by setCodeButtonEnabled(false), which
        // runs after an SMS code has been sent.
        fragment.binding.btnRegister.setEnabled(false);
    }
}
