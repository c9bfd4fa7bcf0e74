package com.ralrotix.sn.user.ui.changephone;

import android.view.View;

/**
 * Tapping the captcha image reloads it from getStoreName() with the same chain used in initViews.
 */
class RefreshCaptchaClickListener implements View.OnClickListener {

    final ChangePhoneActivityUser activity;

    RefreshCaptchaClickListener(ChangePhoneActivityUser activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        com.bumptech.glide.c_2.a(activity).a(activity.getStoreName())
                .a(new com.bumptech.glide.e.d_2()
                        .b(com.bumptech.glide.load.b.i.b)
                        .a(true))
                .a(activity.binding.codeIcon);
    }
}
