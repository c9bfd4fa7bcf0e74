/*
 * Handles the reply to submitting the merchant application built by TenantsPresenterImpl. A 200
 * without "FAIL" shows a success message, other status codes show nothing, and a transport error
 * is only logged.
 */
package com.ralrotix.sn.user.ui.tenants;

import com.ixdara.baselibrary.moudle.Result;
import com.ixdara.baselibrary.api.AuthCallback;
import com.ixdara.baselibrary.util.Logger;

import retrofit2.Call;
import retrofit2.Response;

class JoinBusinessCallback extends AuthCallback<Result> {
    final TenantsPresenterImpl presenter;

    JoinBusinessCallback(TenantsPresenterImpl p) {
        this.presenter = p;
    }

    @Override
    public void onRefreshUnauthorized() {
        presenter.view.showLoginTimeout();
    }

    @Override
    public void onTokenRefreshed() {
        // Resends the application through submitBusiness. That call re-reads the stored token and
        // re-serializes the current tenantsBean.
        presenter.submitBusiness();
    }

    @Override
    public void onSuccess(Call<Result> call, Response<Result> response) {
        if (response.code() == 200) {
            Result result = response.body();
            // A 200 response can still carry the message "FAIL". Its error text then goes to
            // showAlertDialog instead of the success message.
            if (result.getMessage().equals("FAIL")) {
                presenter.view.showAlertDialog(result.getError());
            } else {
                presenter.view.showMessage("入驻成功");
            }
        }
    }

    @Override
    public void onError(Call<Result> call, Throwable t) {
        Logger.logError(t.getMessage());
    }
}
