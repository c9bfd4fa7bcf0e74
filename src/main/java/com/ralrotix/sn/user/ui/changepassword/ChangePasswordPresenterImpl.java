/*
 * Checks the three password entries in a fixed order and shows only the first problem it finds.
 * Input that passes every check reaches updatePassword, which sends the request with the stored
 * user's access token. The user is loaded from userConfig once and cached. ChangePasswordCallback
 * clears that cache on a token refresh and calls updatePassword directly to resend.
 */
package com.ralrotix.sn.user.ui.changepassword;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralrotix.sn.user.api.UserRetrofitLoader;
import com.ixdara.baselibrary.BaseApplication;
import com.ixdara.baselibrary.util.SharedPrefsUtil;
import com.ixdara.baselibrary.util.TextUtil;
import com.ixdara.baselibrary.moudle.UserBean;

/**
 * 修改密码Presenter实现类
 * 负责验证输入数据合法性，然后发起网络请求
 * 网络请求结果回传
 */
public class ChangePasswordPresenterImpl implements
        ChangePasswordContract.ChangePasswordPresenter {

    ChangePasswordContract.ChangePasswordView view;
    /**
     * Loaded lazily by updatePassword; null means the stored user must be read again.
     */
    UserBean user;

    public ChangePasswordPresenterImpl(ChangePasswordContract.ChangePasswordView view) {
        this.view = view;
    }

    @Override
    public void onGranted() {
    }

    @Override
    public void onDenied() {
        this.view = null;
    }

    @Override
    public void changePassword(String oldPassword, String newPassword, String confirmPassword) {
        if (TextUtils.isEmpty(oldPassword)) {
            view.showMessage("请输入旧密码");
            return;
        }

        // A new password that fails TextUtil.isPassword gets the empty message when it is empty
        // and the format message otherwise. The same-as-old check therefore runs only on a value
        // that passed the format check.
        if (!TextUtil.isPassword(newPassword)) {
            if (TextUtils.isEmpty(newPassword)) {
                view.showMessage("新密码不能为空");
            } else {
                view.showMessage("新密码格式不正确");
            }
            return;
        }

        if (TextUtils.equals(oldPassword, newPassword)) {
            view.showMessage("新密码和旧密码需要不同");
            return;
        }

        // Example: with a valid new password, an empty confirmation gives the confirm-again
        // message, and a confirmation that differs gives the mismatch message.
        if (!newPassword.equals(confirmPassword)) {
            if (TextUtils.isEmpty(confirmPassword)) {
                view.showMessage("请再次确认密码");
            } else {
                view.showMessage("两次输入密码不一致");
            }
            return;
        }

        updatePassword(oldPassword, newPassword);
    }

    final void updatePassword(String oldPassword, String newPassword) {
        if (user == null) {
            String userStr = SharedPrefsUtil.getStringDefault(BaseApplication.getInstance(), "userConfig", "");
            user = new Gson().fromJson(userStr, UserBean.class);
        }

        UserRetrofitLoader.getInstance().updatePassword(user.getAccess_token(), oldPassword, newPassword,
                new ChangePasswordCallback(this, oldPassword, newPassword));
    }

}
