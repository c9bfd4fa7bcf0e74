/*
 * Retrofit callback for the Alipay login request sent from AuthRunnable. It passes every response
 * to handleLoginResponse, and onFailure does nothing.
 */
package com.ralrotix.sn.user.ui;

import com.ixdara.baselibrary.moudle.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AlipayLoginCallback implements Callback<Result> {
    final LoginActivityUser parent;

    AlipayLoginCallback(LoginActivityUser parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(Call<Result> call, Response<Result> response) {
        parent.handleLoginResponse(response);
    }

    @Override
    public void onFailure(Call<Result> call, Throwable t) {

    }
}
