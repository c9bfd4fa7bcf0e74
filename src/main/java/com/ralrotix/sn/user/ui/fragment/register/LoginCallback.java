/*
 * Handles the login request sent right after a successful registration. On a SUCCESS body it
 * stores the returned data as JSON under userConfig and the username under alias. It then opens
 * the main activity, which also finishes the current one. Any other reply shows the server's error
 * text. When LoginActivityUser.loginFailed is set and the parsed user reports a social bind, that
 * bind message is shown first.
 */
package com.ralrotix.sn.user.ui.fragment.register;

import com.ralrotix.sn.user.ui.LoginActivityUser;
import com.ixdara.baselibrary.BaseApplication;
import com.ixdara.baselibrary.moudle.Result;
import com.ixdara.baselibrary.moudle.UserBean;
import com.ixdara.baselibrary.util.SharedPrefsUtil;

import retrofit2.Response;

class LoginCallback implements retrofit2.Callback<Result> {
    final RegisterPresenterImpl register;

    LoginCallback(RegisterPresenterImpl register) {
        this.register = register;
    }

    @Override
    public void onResponse(retrofit2.Call<Result> call, Response<Result> response) {
        // The presenter was released (onDenied): it has no view left to update.
        if (register.view == null) return;
        if (response.code() == 200) {
            Result result = response.body();
            if (result.getMessage().equals("SUCCESS")) {
                UserBean userBean;
                // The data object is turned back into JSON so it can be stored as a string and
                // also parsed into a UserBean below.
                String config = (new com.google.gson.Gson()).toJson(result.getData());
                SharedPrefsUtil.putString(BaseApplication.getInstance().getApplicationContext(), "userConfig", config);
                if (LoginActivityUser.loginFailed) {
                    userBean = (new com.google.gson.Gson()).fromJson(config, UserBean.class);
                    if (userBean.getSocialBindResult().isBind()) {
                        //绑定用户
                        register.view.showToast(userBean.getSocialBindResult().getMsg());
                    }
                }
                userBean = (new com.google.gson.Gson()).fromJson(config, UserBean.class);
                SharedPrefsUtil.putString(BaseApplication.getInstance(), "alias", userBean.getUsername());
                try {
                    // The main activity is looked up by name, so a missing class only prints a
                    // stack trace and the screen stays open.
                    register.view.jumpToActivity(Class.forName("com.ralrotix.sn.cloud.ui.MainActivity"));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                register.view.showToast(result.getError());
            }
        } else {
            try {
                // Non-200 replies carry a Result as JSON in the error body; if that body cannot be
                // read or parsed, nothing is shown.
                String data = response.errorBody().string();
                Result error = (new com.google.gson.Gson()).fromJson(data, Result.class);
                register.view.showToast(error.getError());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<Result> call, Throwable t) {
        // The account was registered, but the login request failed: the person is told so.
        if (register.view != null) register.view.showToast("系统异常或者网络连接异常");
    }
}
