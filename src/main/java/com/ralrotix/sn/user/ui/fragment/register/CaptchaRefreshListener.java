/*
 * Reloads the captcha image on each click; the fragment sets this listener on the captcha image
 * view itself.
 */
package com.ralrotix.sn.user.ui.fragment.register;

import android.view.View;

class CaptchaRefreshListener implements View.OnClickListener {
    final RegisterFragment fragment;

    CaptchaRefreshListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadCaptchaImage();
    }
}
