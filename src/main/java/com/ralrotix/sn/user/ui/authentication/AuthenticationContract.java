/*
 * Pairs the authentication screen with its presenter. The screen calls authenticate with the
 * entered values, and the presenter answers through showMessage, showLoginTimeout or
 * onAuthenticationSuccess. The implementation uses ActionCallback's onDenied to detach the view.
 */
package com.ralrotix.sn.user.ui.authentication;

import com.ixdara.baselibrary.base.ActionCallback;

public interface AuthenticationContract {
    /**
     * 实名认证View接口
     */
    interface AuthenticationView {
        /**
         * 显示消息
         * @param msg 消息
         */
        void showMessage(String msg);

        /**
         * 隐藏正在加载图标
         */
        void showLoginTimeout();

        /**
         * 实名认证成功
         */
        void onAuthenticationSuccess();
    }

    /**
     * 实名认证presenter接口
     */
    interface AuthenticationPresenter extends ActionCallback {
        void authenticate(String name, String idNumber);
    }
}
