/*
 * Drives the once-per-second resend countdown on the get-code button, using the counter kept in
 * the presenter. Each message 100 decrements it: from 60, the button reads 59 down to 1 seconds,
 * then is re-enabled with its original label.
 */
package com.ralrotix.sn.user.ui.fragment.mobile;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {

    final MobilePresenter presenter;

    CountdownHandler(MobilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 100) {
            presenter.countdown--;
            if (presenter.countdown != 0) {
                presenter.view.setCodeButtonText(presenter.countdown + "秒后重新获取");
                sendEmptyMessageDelayed(100, 1000);
            } else {
                presenter.view.setCodeButtonText("获取验证码");
                presenter.view.setCodeButtonState(true);
            }
        }
    }
}
