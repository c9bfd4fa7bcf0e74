package com.ralrotix.sn.user.ui.fragment.mobile;

import android.view.View;

class SendCodeClickListener implements View.OnClickListener {

    final MobileFragment fragment;

    SendCodeClickListener(MobileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        String mobile = fragment.binding.phoneInput.getText().toString();
        String imgcode = fragment.binding.imgCodeInput.getText().toString();
        // Disabled to block repeated requests; resetCodeButton enables it again once the request
        // returns, or at once when the presenter refuses the input.
        fragment.binding.getCodeButton.setEnabled(false);
        fragment.presenter.sendSmsCode(mobile, imgcode);
    }
}
