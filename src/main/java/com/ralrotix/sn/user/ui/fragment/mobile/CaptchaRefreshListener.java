/*
 * Click handler for the captcha image: a tap reloads the image so the user gets a new code to
 * type.
 */
package com.ralrotix.sn.user.ui.fragment.mobile;

import android.view.View;

class CaptchaRefreshListener implements View.OnClickListener {

    final MobileFragment fragment;

    CaptchaRefreshListener(MobileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadCaptcha();
    }
}
