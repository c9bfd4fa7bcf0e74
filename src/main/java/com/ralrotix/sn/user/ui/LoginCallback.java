/*
 * Retrofit callback for the WeChat login request sent from onWXLoginResult. It passes every
 * response to handleLoginResponse, which acts only on HTTP 200, and onFailure does nothing.
 */
package com.ralrotix.sn.user.ui;

import com.ixdara.baselibrary.moudle.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LoginCallback implements Callback<Result> {
    final LoginActivityUser activity;

    LoginCallback(LoginActivityUser activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Result> call, Response<Result> response) {
        activity.handleLoginResponse(response);
    }

    @Override
    public void onFailure(Call<Result> call, Throwable t) {

    }
}
