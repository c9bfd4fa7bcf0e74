package com.ralrotix.sn.user.ui.fragment.register;

import com.ixdara.baselibrary.base.ActionCallback;

/**
 * Contract between the register screen and its presenter. The view only changes widgets; the
 * presenter validates input and calls the server.
 */
public interface RegisterContract {
    interface RegisterView {
        void setCodeButtonText(String str);

        void setCodeButtonEnabled(boolean isbale);

        void resetCodeButton();

        void disableSubmitButton();

        void jumpToActivity(Class classbean);

        void showToast(int resId);

        void showToast(String msg);

        String getCaptchaKey();

    }

    /**
     * Also receives ActionCallback's onGranted and onDenied; the implementation detaches the view
     * in onDenied.
     */
    interface RegisterPresenter extends ActionCallback {
        /**
         * 要验证 用户的手机号是否 正确
         * 要验证 用户的图片验证码是否 正确
         * 然后发送短信验证码
         *
         * @param mobile
         * @param imgcode
         */
        void requestCaptcha(String mobile, String imgcode);

        /**
         * 校验输入后注册
         *
         * @param mobile
         * @param password
         * @param password2
         * @param imgcode
         * @param code
         */
        void register(String mobile, String password, String password2,
                      String imgcode, String code);

        /**
         * 切换到登录
         */
        void goToLogin();

    }
}
