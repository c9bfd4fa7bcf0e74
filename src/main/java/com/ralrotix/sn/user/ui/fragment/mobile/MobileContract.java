/*
 * Pairs the phone-login presenter with its view: the view forwards user actions to the presenter,
 * and the presenter reports results back through toasts, get-code button text and state, and
 * screen navigation.
 */
package com.ralrotix.sn.user.ui.fragment.mobile;

import com.ixdara.baselibrary.base.ActionCallback;

public interface MobileContract {

    interface MobilePresenterApi extends ActionCallback {
        void sendSmsCode(String mobile, String imgcode);

        void loginByMobile(String mobile, String smscode);

        void notifyUserLogin();
    }

    interface MobileView {
        void showToast(String msg);

        void showToast(int resourceId);

        void setCodeButtonText(String text);

        void setCodeButtonState(boolean b);

        void resetCodeButton();

        String getSessionId();

        void startActivityAndFinish(Class<?> clazz);
    }

}
