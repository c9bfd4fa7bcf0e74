/*
 * Handles the reply to the mobile login request. On a 200 reply marked SUCCESS, it saves the
 * returned user data as JSON under userConfig, stores the username under alias, and opens the main
 * screen, closing this one. Any other reply only shows the server's error as a toast. Replies that
 * arrive after the presenter has released its view are dropped.
 */
package com.ralrotix.sn.user.ui.fragment.mobile;

import android.util.Log;

import com.google.gson.Gson;
import com.ralrotix.sn.user.ui.LoginActivityUser;
import com.ixdara.baselibrary.BaseApplication;
import com.ixdara.baselibrary.util.SharedPrefsUtil;
import com.ixdara.baselibrary.moudle.Result;
import com.ixdara.baselibrary.moudle.UserBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LoginCallback implements Callback<Result> {

    final MobilePresenter presenter;

    LoginCallback(MobilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<Result> call, Response<Result> response) {
        // The presenter was released (onDenied): it has no view left to update.
        if (presenter.view == null) return;
        if (response.code() == 200) {
            Result result = response.body();
            if (result.getMessage().equals("SUCCESS")) {
                // 验证成功
                String userConfig = new Gson().toJson(result.getData());
                SharedPrefsUtil.putString(BaseApplication
                        .getInstance().getApplicationContext(), "userConfig", userConfig);
                UserBean userBean;
                // Only while LoginActivityUser.loginFailed is set is the saved data parsed so a
                // social-account bind result can be shown, and the message appears only when
                // isBind is true.
                if (LoginActivityUser.loginFailed) {
                    userBean = new Gson().fromJson(userConfig, UserBean.class);
                    if (userBean.getSocialBindResult().isBind()) {
                        presenter.view.showToast(userBean.getSocialBindResult().getMsg());
                    }
                }
                // 登录成功，跳转到主页，设置alias
                userBean = new Gson().fromJson(userConfig, UserBean.class);
                SharedPrefsUtil.putString(BaseApplication.getInstance(), "alias", userBean.getUsername());

                try {
                    // The main activity is looked up by its full class name at run time; if it
                    // cannot be found, the error is only printed and the user stays on this
                    // screen.
                    presenter.view.startActivityAndFinish(Class.forName("com.ralrotix.sn.cloud.ui.MainActivity"));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                presenter.view.showToast(result.getError());
            }
        } else {
            try {
                String error = response.errorBody().string();
                Gson gson = new Gson();
                Result result = gson.fromJson(error, Result.class);
                presenter.view.showToast(result.getError());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<Result> call, Throwable t) {
        // A network failure is only logged; no toast is shown and no view state changes.
        Log.e("MobilePresenter", "onFailure: " + t.getMessage());
    }
}
