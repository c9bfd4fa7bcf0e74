package com.ralrotix.sn.user.ui.fragment.forget;

import android.view.View;

/**
 * Click listener for the send sms code button.
 * <p>
 * Requests the sms code and disables the button until the request answers.
 * </p>
 */
class SendCodeClickListener implements View.OnClickListener {

    final ForgetFragment fragment;

    SendCodeClickListener(ForgetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // Raw, untrimmed text. The presenter reports empty or malformed values.
        String phone = fragment.binding.etPhone.getText().toString();
        String imgCode = fragment.binding.etImgCode.getText().toString();
        // The request callbacks call enableSendButton once the server answers or the call fails;
        // the presenter calls it at once when it refuses the input.
        fragment.binding.btnSendCode.setEnabled(false);
        fragment.presenter.sendSmsCode(phone,imgCode);

    }


}
