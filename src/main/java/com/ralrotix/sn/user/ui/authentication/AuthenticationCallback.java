/*
 * Handles the reply to the real-name authentication request for AuthenticationPresenterImpl,
 * reading and writing the presenter's requesting flag and view directly. Every outcome clears
 * requesting so that the next tap can send again. A 200 reply whose message is SUCCESS shows a
 * message and finishes the screen. Other replies show the server's error text, taken from the body
 * or parsed as JSON from the error body.
 */
package com.ralrotix.sn.user.ui.authentication;

import com.google.gson.Gson;
import com.ixdara.baselibrary.api.AuthCallback;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.moudle.Result;

import retrofit2.Call;
import retrofit2.Response;

class AuthenticationCallback extends AuthCallback<Result> {
    final AuthenticationPresenterImpl presenter;
    final String name;
    final String idNumber;

    AuthenticationCallback(AuthenticationPresenterImpl p, String name, String idNumber) {
        this.presenter = p;
        this.name = name;
        this.idNumber = idNumber;
    }

    @Override
    public void onSuccess(Call<Result> call, Response<Result> response) {
        presenter.requesting = false;
        // The screen was left: onDestroy has detached the view, so there is nothing to show.
        if (presenter.view == null) {
            return;
        }

        if (response.code() == 200) {
            Result result = response.body();
            if (result.getMessage().equals("SUCCESS")) {
                // 实名认证成功
                presenter.view.showMessage("实名认证成功");
                presenter.view.onAuthenticationSuccess();
            } else {
                presenter.view.showMessage(result.getError());
            }
        } else {
            try {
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
        presenter.requesting = false;
        Logger.logError(t.getMessage());
    }

    /**
     * requesting must be cleared before authenticate is called, because its guard would otherwise
     * return at once. The same name and ID number are resent, and authenticate reads the token
     * again from the stored user data.
     */
    @Override
    public void onTokenRefreshed() {
        presenter.requesting = false;
        presenter.authenticate(name, idNumber);
    }

    @Override
    public void onRefreshUnauthorized() {
        presenter.requesting = false;
        if (presenter.view != null) {
            presenter.view.showLoginTimeout();
        }
    }
}
