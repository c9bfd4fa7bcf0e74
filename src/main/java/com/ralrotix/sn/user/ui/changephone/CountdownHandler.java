/*
 * Counts down the resend-code delay one second per message. Each message 100 lowers the
 * presenter's countdown and updates the button text. Another tick is posted until the count
 * reaches zero, when the button text is reset and the button enabled again.
 */
package com.ralrotix.sn.user.ui.changephone;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {

    final ChangePhonePresenter presenter;

    CountdownHandler(ChangePhonePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Any message other than 100 is ignored, since only 100 is the countdown tick.
        if (msg.what != 100) {
            return;
        }
        // Example: SendCodeCallback sets 60 and posts the first tick. That tick makes 59 and shows
        // "59秒后重新获取". Fifty-nine ticks later, at 1000 ms apart, the count reaches 0.
        presenter.countdown--;
        // The check is exactly zero, so this relies on each countdown starting from a positive
        // value.
        if (presenter.countdown != 0) {
            presenter.view.setCodeButtonText(presenter.countdown + "秒后重新获取");
            sendEmptyMessageDelayed(100, 1000);
        } else {
            presenter.view.setCodeButtonText("获取验证码");//倒计时结束，回复可点击状态
            presenter.view.setCodeButtonEnabled(true);
        }
    }
}
