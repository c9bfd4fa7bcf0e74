package com.ralrotix.sn.user.ui.changephone;

import com.google.gson.Gson;
import com.ixdara.baselibrary.api.AuthCallback;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.moudle.Result;

import retrofit2.Response;

/**
 * Result of the change-phone request. It keeps phone and code so the request can be resent after a
 * token refresh.
 */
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
        if (response.code() == 200) {
            Result result = response.body();
            // Only message "SUCCESS" counts. Any other message shows result.getError() and the
            // screen stays open.
            if (result.getMessage().equals("SUCCESS")) {
                presenter.view.onChangeSuccess();
            } else {
                presenter.view.showMessage(result.getError());
            }
        } else {
            //获取错误响应内容
            try {
                String errorResult = response.errorBody().string();
                Result e = new Gson().fromJson(errorResult, Result.class);
                presenter.view.showMessage(e.getError());
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void onError(retrofit2.Call<Result> call, Throwable t) {
        // Only logged. No message reaches the user.
        Logger.logError(t.getMessage());
    }

    /**
     * Resends with the same phone and code through doChangePhone, which reads the token again.
     */
    @Override
    public void onTokenRefreshed() {
        presenter.doChangePhone(phone, code);
    }

    @Override
    public void onRefreshUnauthorized() {
        presenter.view.hideLoading();
    }
}
