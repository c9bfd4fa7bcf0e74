/*
 * Pairs the reset-password screen's view with its presenter. The presenter validates input, calls
 * the server and drives the view through these methods, and it also receives ActionCallback's
 * onGranted and onDenied.
 */
package com.ralrotix.sn.user.ui.fragment.forget;

import com.ixdara.baselibrary.base.ActionCallback;

public interface ForgetContract {



    interface ForgetView {
        void showToast(String msg);
        void showToast(int resId);
        void setSendButtonText(String msg);
        void setSendButtonEnabled(boolean isEnable);
        void enableSendButton();
        String getDeviceId();
    }

    interface ForgetPresenter extends ActionCallback {
        void sendSmsCode(String phone,String code);
        void resetPassword(String phone,String password,String passwordConfirm,String captcha,String smsCode);
        void goToLogin();
    }
}
