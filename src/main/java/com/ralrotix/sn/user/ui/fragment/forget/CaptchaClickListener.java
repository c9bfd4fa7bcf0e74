package com.ralrotix.sn.user.ui.fragment.forget;

import android.view.View;

/**
 * Click listener for captcha image.
 * <p>
 * This reloads the captcha image.
 * </p>
 */
class CaptchaClickListener implements View.OnClickListener {

    final ForgetFragment fragment;

    CaptchaClickListener(ForgetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Each tap fetches a new image. The typed captcha text is kept.
        fragment.loadCaptcha();
    }
}
