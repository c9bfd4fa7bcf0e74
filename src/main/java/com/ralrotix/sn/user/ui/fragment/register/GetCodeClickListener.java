package com.ralrotix.sn.user.ui.fragment.register;

import android.view.View;

/**
 * Attached to the get-code button. It reads phone and image code at click time.
 */
class GetCodeClickListener implements View.OnClickListener {
    final RegisterFragment fragment;

    GetCodeClickListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String phone = fragment.binding.etPhone.getText().toString();
        String imgcode = fragment.binding.etImgCode.getText().toString();
        // The button is re-enabled by resetCodeButton once the server answers or the call fails,
        // or at once when the presenter refuses the input.
        fragment.binding.btnGetCode.setEnabled(false);
        fragment.mPresenter.requestCaptcha(phone, imgcode);
    }
}
