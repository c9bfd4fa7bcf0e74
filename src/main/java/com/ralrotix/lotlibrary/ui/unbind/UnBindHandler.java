/*
 * Drives the resend countdown for UnBindActivity by sending message 100 to itself each second. It
 * updates the button label until countdownSeconds reaches zero.
 */
package com.ralrotix.lotlibrary.ui.unbind;

import android.os.Handler;
import android.os.Message;

class UnBindHandler extends Handler {
    final UnBindActivity activity;
    UnBindHandler(UnBindActivity activity) {
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Countdown tick: refresh the resend button once per second until it reaches zero
        if(msg.what == 100){
            activity.countdownSeconds = activity.countdownSeconds-1;
            // Only exactly zero stops the loop: 90 becomes 89 on the first tick, and the 90th tick
            // restores the label and enables the button.
            if(activity.countdownSeconds==0){
                activity.binding.btnGetCode.setText("获取验证码");
                activity.binding.btnGetCode.setEnabled(true);
            }else {
                activity.binding.btnGetCode.setText(activity.countdownSeconds + "秒后重新获取");
                sendEmptyMessageDelayed(100, 1000);
            }
        }
    }
}
