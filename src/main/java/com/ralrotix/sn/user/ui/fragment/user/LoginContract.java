/*
 * Defines the two sides of the login screen: the view only navigates and shows toasts, while the
 * presenter starts each login or navigation action.
 */
package com.ralrotix.sn.user.ui.fragment.user;

import com.ixdara.baselibrary.base.ActionCallback;

public interface LoginContract {

    interface LoginView {
        void navigateTo(Class c);

        void showToast(String message);
    }

    interface LoginPresenter extends ActionCallback {

        void login(String username,String rawPassword);

        void openRegister();

        void openMobileLogin();

        void openForgetPassword();

        void openWechatLogin();

        void openAlipayLogin();
    }
}
