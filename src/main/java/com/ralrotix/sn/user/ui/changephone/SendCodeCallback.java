package com.ralrotix.sn.user.ui.changephone;

import com.google.gson.Gson;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.moudle.Result;

import retrofit2.Response;

class SendCodeCallback implements retrofit2.Callback<Result> {

    final ChangePhonePresenter presenter;

    SendCodeCallback(ChangePhonePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(retrofit2.Call<Result> call, Response<Result> response) {
        // The screen was released (onDenied) while the request ran: nothing is left to update.
        if (presenter.view == null) return;
        // Only a 200 result whose message equals "SUCCESS" starts the countdown. Other messages
        // show the server's error text.
        if (response.code() == 200) {
            if (response.body().getMessage().equals("SUCCESS")) {
                presenter.view.setCodeButtonEnabled(false);//让验证码按钮处于倒计时不可点击状态
                presenter.view.setCodeButtonText("60秒后重新获取");
                presenter.countdown = 60;
                // First tick after one second. CountdownHandler reschedules itself until countdown
                // reaches 0.
                presenter.handler.sendEmptyMessageDelayed(100, 1000);//延迟发送更新runnable
            } else {
                presenter.view.showMessage(response.body().getError());
            }
        } else {
            //获取错误响应内容
            try {
                // For other results the error body is parsed as Result to get its error text. A
                // body that cannot be read or parsed shows a general error.
                String errorResult = response.errorBody().string();
                Result e = new Gson().fromJson(errorResult, Result.class);
                presenter.view.showMessage(e.getError());
            } catch (Exception e1) {
                e1.printStackTrace();
                presenter.view.showMessage("系统异常或者网络连接异常");
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<Result> call, Throwable t) {
        // Failures are only logged. The button stays enabled and no countdown starts.
        Logger.logError(t.getMessage());
    }
}
