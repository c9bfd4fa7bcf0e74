/*
 * Drives the resend countdown on the send-code button. It reposts message 100 once a second and
 * decrements the presenter's countdown field on each tick until it reaches zero.
 */
package com.ralrotix.sn.user.ui.fragment.forget;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
    final ForgetPresenterImpl presenter;
    CountdownHandler(ForgetPresenterImpl presenter){
        this.presenter = presenter;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // one tick of the sms code countdown per second
        if (msg.what == 100) {
            // With countdown set to 60 by GetCodeCallback, the ticks show 59 down to 1. At 0 no
            // new message is posted, so the chain ends and the button is reset and enabled.
            presenter.countdown --;
            if (presenter.countdown == 0) {
                presenter.view.setSendButtonText("获取验证码");
                presenter.view.setSendButtonEnabled(true);
            } else {
                presenter.view.setSendButtonText(presenter.countdown + "秒后重新获取");
                sendEmptyMessageDelayed(100, 1000);
            }
        }
    }
}
