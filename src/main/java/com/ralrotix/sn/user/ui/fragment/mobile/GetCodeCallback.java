package com.ralrotix.sn.user.ui.fragment.mobile;

import android.util.Log;

import com.google.gson.Gson;
import com.ixdara.baselibrary.moudle.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.net.SocketTimeoutException;

/**
 * Handles the reply to the SMS code request.
 */
class GetCodeCallback implements Callback<Result> {

    final MobilePresenter presenter;

    GetCodeCallback(MobilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<Result> call, Response<Result> response) {
        // The presenter was released (onDenied): it has no view or handler left to update.
        if (presenter.view == null) return;
        // Runs for every HTTP reply, before the result is checked.
        presenter.view.resetCodeButton();
        if (response.code() == 200) {
            Result result = response.body();
            // Success is marked by the message text "SUCCESS", not by HTTP 200 alone.
            if (result.getMessage().equals("SUCCESS")) {
                // 验证码发送成功
                presenter.view.setCodeButtonState(false);
                presenter.view.setCodeButtonText("60秒后重新获取");
                // Starts at 60 with the first tick one second later; uses message 100, the same as
                // CountdownHandler and onDenied.
                presenter.countdown = 60;
                presenter.handler.sendEmptyMessageDelayed(100, 1000);
            } else {
                presenter.view.showToast(result.getError());
            }
        } else {
            try {
                // For a non-200 reply, the error body is parsed as Result JSON and its error is
                // shown. A body that cannot be read or parsed shows nothing.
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
        Log.e("MobilePresenter", "onFailure: " + t.getMessage());
        if (presenter.view == null) return;
        presenter.view.resetCodeButton();
        // 网络异常处理
        if (t instanceof SocketTimeoutException) {
            Log.e("MobilePresenter", "onFailure: " + "网络异常");
        }
    }
}
