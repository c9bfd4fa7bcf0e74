/*
 * Runs a countdown on BindBusinessActivity, one tick per second. Each message with what 100
 * decrements the activity's counter and either shows the seconds left and posts itself again after
 * 1000 ms, or, at zero, re-enables the button, hides the info text and masks the invite code.
 */
package com.ralrotix.lotlibrary.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class CountdownHandler extends Handler {

    final BindBusinessActivity activity;

    CountdownHandler(BindBusinessActivity activity) {
        this.activity = activity;
    }

    @Override public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 100) {
            activity.counter--;
            // If the counter starts at 60, the first tick shows 59秒 and the 60th tick reaches zero
            // and stops. A counter starting at 0 would go to -1 and never stop.
            if (activity.counter != 0) {
                activity.binding.btnTimer.setText(activity.counter + "秒");
                sendEmptyMessageDelayed(100, 1000);
            } else {
                activity.binding.btnTimer.setText("点我重新获取邀请码");
                activity.binding.btnTimer.setEnabled(true);
                activity.binding.layoutInfoText.setVisibility(View.GONE);
                activity.binding.inviteCodeText.setText("****");
            }
        }
    }
}
