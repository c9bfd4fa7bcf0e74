package com.ralrotix.sn.user.ui.changepassword;

import com.ixdara.baselibrary.base.ActionCallback;

/**
 * 修改密码的契约类，有view接口和presenter接口
 */
public interface ChangePasswordContract {

    /**
     * 修改密码View接口
     */
    interface ChangePasswordView {
        /**
         * 显示消息
         * @param msg 消息
         */
        void showMessage(String msg);

        /**
         * 隐藏加载图标
         */
        void showLoginTimeout();

        /**
         * 修改密码成功
         */
        void onPasswordChanged();
    }

    /**
     * 修改密码presenter接口
     */
    interface ChangePasswordPresenter extends ActionCallback {
        /**
         * 修改密码方法
         * @param oldPassword 旧密码
         * @param newPassword 新密码
         * @param confirmPassword 再次确认密码
         */
        void changePassword(String oldPassword, String newPassword, String confirmPassword);
    }
}
