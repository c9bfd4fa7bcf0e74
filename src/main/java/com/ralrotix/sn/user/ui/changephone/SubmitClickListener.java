package com.ralrotix.sn.user.ui.changephone;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {

    final ChangePhoneActivityUser activity;

    SubmitClickListener(ChangePhoneActivityUser activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phone = activity.binding.phoneEdit.getText().toString();
        String msgCode = activity.binding.msgCodeEdit.getText().toString();
        activity.presenter.changePhone2(phone, msgCode);
        // The captcha is reloaded after every submit, including when changePhone2 rejects the
        // input.
        com.bumptech.glide.c_2.a(activity).a(activity.getStoreName())
                .a(new com.bumptech.glide.e.d_2()
                        .b(com.bumptech.glide.load.b.i.b)
                        .a(true))
                .a(activity.binding.codeIcon);
    }
}
