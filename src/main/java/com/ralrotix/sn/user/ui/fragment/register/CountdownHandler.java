/*
 * Drives the once-a-second countdown on the get-code button. It decrements the presenter's
 * countdownSeconds on each message with what 100 and writes the button text through the
 * presenter's view.
 */
package com.ralrotix.sn.user.ui.fragment.register;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
    final RegisterPresenterImpl register;

    CountdownHandler(RegisterPresenterImpl register) {
        this.register = register;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 100) {
            register.countdownSeconds--;
            // Starting from 60, the first tick one second later shows 59. The 60th tick reaches 0,
            // restores the button text and enables the button, and posts no further message.
            if (register.countdownSeconds != 0) {
                register.view.setCodeButtonText(register.countdownSeconds + "\u79D2\u540E\u91CD\u65B0\u83B7\u53D6");
                sendEmptyMessageDelayed(100, 1000L);
            } else {
                register.view.setCodeButtonText("\u83B7\u53D6\u9A8C\u8BC1\u7801");
                register.view.setCodeButtonEnabled(true);
            }
        }
    }
}
