/*
 * Handles the change-password reply for ChangePasswordPresenterImpl, reading its view and cached
 * user directly. A 200 reply whose message is SUCCESS shows a message and closes the screen. Other
 * 200 replies show the body's error text, and non-200 replies show the error text parsed as JSON
 * from the error body. Network failures are only logged.
 */
package com.ralrotix.sn.user.ui.changepassword;

import com.google.gson.Gson;
import com.ixdara.baselibrary.api.AuthCallback;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.moudle.Result;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 修改密码回调，先响应RESTful API返回结果，在交给Presenter处理
 * 分为请求成功，请求失败
 */
class ChangePasswordCallback extends AuthCallback<Result> {

    final ChangePasswordPresenterImpl presenter;
    /**
     * Kept so the same pair can be resent after a token refresh without running the input checks
     * again.
     */
    final String oldPassword, newPassword;

    ChangePasswordCallback(ChangePasswordPresenterImpl presenter, String oldPassword, String newPassword) {
        this.presenter = presenter;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    @Override
    public void onSuccess(Call<Result> call, Response<Result> response) {

        if (response.code() == 200) {
            Result result = response.body();
            if (result.getMessage().equals("SUCCESS")) {
                // 修改密码成功
                presenter.view.showMessage("密码修改成功");
                presenter.view.onPasswordChanged();
            } else {
                presenter.view.showMessage(result.getError());
            }
        } else {
            try {
                // An error body that cannot be read or parsed ends up in the catch and shows no
                // message.
                String err = response.errorBody().string();
                Result result = new Gson().fromJson(err, Result.class);
                presenter.view.showMessage(result.getError());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(Call<Result> call, Throwable t) {
        Logger.logError(t.getMessage());
    }

    @Override
    public void onTokenRefreshed() {
        // Clearing the cached user makes updatePassword read the stored user again before it
        // resends.
        presenter.user = null;
        presenter.updatePassword(oldPassword, newPassword);
    }

    @Override
    public void onRefreshUnauthorized() {
        presenter.view.showLoginTimeout();
    }
}
