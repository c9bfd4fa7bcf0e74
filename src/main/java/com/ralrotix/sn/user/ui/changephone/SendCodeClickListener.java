/*
 * Handles a tap on the get-code text. It reads the phone and captcha fields at tap time and passes
 * them to sendCode, which checks both before any request is sent.
 */
package com.ralrotix.sn.user.ui.changephone;

import android.view.View;

class SendCodeClickListener implements View.OnClickListener {

    final ChangePhoneActivityUser activity;

    SendCodeClickListener(ChangePhoneActivityUser activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phone = activity.binding.phoneEdit.getText().toString();
        String imgCode = activity.binding.codeEdit.getText().toString();
        activity.presenter.sendCode(phone, imgCode);
    }
}
