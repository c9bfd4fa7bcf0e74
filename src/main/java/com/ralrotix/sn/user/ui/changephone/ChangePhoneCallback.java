/*
 * Handles the server reply to a phone-change request for ChangePhonePresenter. A 200 reply whose
 * message is "SUCCESS" ends the screen through onChangeSuccess. Any other reply or error body is
 * turned into a message. It keeps the phone and code so that a token refresh can resend the same
 * request.
 */
package com.ralrotix.sn.user.ui.changephone;

import com.google.gson.Gson;
import com.ixdara.baselibrary.api.AuthCallback;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.moudle.Result;

import retrofit2.Response;

class ChangePhoneCallback extends AuthCallback<Result> {

    final ChangePhonePresenter presenter;
    final String phone;
    final String code;

    ChangePhoneCallback(ChangePhonePresenter presenter, String phone, String code) {
        this.presenter = presenter;
        this.phone = phone;
        this.code = code;
    }

    @Override
    public void onSuccess(retrofit2.Call<Result> call, Response<Result> response) {
        // The screen was released (onDenied) while the request ran: nothing is left to update.
        if (presenter.view == null) return;
        // Only HTTP 200 is read as a normal body. Any other status carries its error text in the
        // error body instead.
        if (response.code() == 200) {
            Result result = response.body();
            // A 200 reply can still be a refusal; only the exact message "SUCCESS" counts as done,
            // and anything else shows the server's error text.
            if (result.getMessage().equals("SUCCESS")) {
                presenter.view.onChangeSuccess();
            } else {
                presenter.view.showMessage(result.getError());
            }
        } else {
            //获取错误响应内容
            try {
                String errorResult = response.errorBody().string();
                // The error body is assumed to have the same JSON shape as Result, so its error
                // field can be shown.
                Result e = new Gson().fromJson(errorResult, Result.class);
                presenter.view.showMessage(e.getError());
            } catch (Exception e1) {
                e1.printStackTrace();
                // Reading or parsing the error body failed, so a general network or system error
                // is shown instead.
                presenter.view.showMessage("系统异常或者网络连接异常");
            }
        }
    }

    @Override
    public void onError(retrofit2.Call<Result> call, Throwable t) {
        Logger.logError(t.getMessage());
        if (presenter.view != null) presenter.view.showMessage("系统异常或者网络连接异常");
    }

    @Override
    public void onTokenRefreshed() {
        // Resends through doChangePhone, not changePhone, so the input is not checked again.
        // doChangePhone rereads the token from userConfig, so a token stored in the meantime is
        // the one used.
        presenter.doChangePhone(phone, code);
    }

    @Override
    public void onRefreshUnauthorized() {
        presenter.view.showLoginTimeout();
    }
}
