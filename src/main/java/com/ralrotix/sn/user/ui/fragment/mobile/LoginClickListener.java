/*
 * Login button handler: reads the phone number and SMS code as typed, unchecked, and passes both
 * to the presenter, which validates them before any request is sent.
 */
package com.ralrotix.sn.user.ui.fragment.mobile;

import android.view.View;

class LoginClickListener implements View.OnClickListener {

    final MobileFragment fragment;

    LoginClickListener(MobileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        String mobile = fragment.binding.phoneInput.getText().toString();
        String smscode = fragment.binding.smsCodeInput.getText().toString();
        fragment.presenter.loginByMobile(mobile, smscode);
    }
}
