/*
 * Counts the SMS resend wait down once a second by posting message 100 back to itself and updating
 * the code button text. When the count reaches zero it enables the button again.
 */
package com.ralrotix.lotlibrary.ui.aboutcertification;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
    private final AddCertificationActivity activity;

    CountdownHandler(AddCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 100) {
            activity.countdown--;
            // Starting from 90, the first tick shows 89; the tick that reaches 0 restores the
            // label and stops posting.
            if (activity.countdown != 0) {
                activity.binding.tvCode.setText(activity.countdown + "秒后重新获取");
                sendEmptyMessageDelayed(100, 1000);
            } else {
                activity.binding.tvCode.setText("获取验证码");
                activity.binding.tvCode.setEnabled(true);
            }
        }
    }

}
