/*
 * Receives the server reply to a Retrofit request and hands it to the presenter of the
 * AlipayAuthTask it was built with, or logs the error when the call fails.
 */
package com.ralrotix.sn.user.ui.socialmanager;

import com.ixdara.baselibrary.moudle.Result;
import com.ixdara.baselibrary.util.Logger;

import retrofit2.Response;

class ManagerCallback implements retrofit2.Callback<Result> {
    final SocialBindingPresenterImpl.AlipayAuthTask owner;

    ManagerCallback(SocialBindingPresenterImpl.AlipayAuthTask authTask) {
        this.owner = authTask;
    }

    @Override
    public void onResponse(retrofit2.Call<Result> call, Response<Result> response) {
        // Only HTTP 200 reaches the presenter, with tag 1; any other status is dropped without a
        // log.
        if (response.code() == 200) {
            Result result = response.body();
            this.owner.presenter.handleBindResult(result, 1);
        }
    }

    @Override
    public void onFailure(retrofit2.Call<Result> call, Throwable t) {
        Logger.logError(t.getMessage());
    }
}
