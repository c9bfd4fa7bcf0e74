package com.ralrotix.sn.user.ui.changephone;

import com.a.a.k;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.moudle.Result;

import e.u;

import java.io.IOException;

class SendCodeCallback implements e.d_2<Result> {

    final ChangePhonePresenter presenter;

    SendCodeCallback(ChangePhonePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(e.b_2<Result> call, u<Result> response) {
        // Only a 200 result whose message equals "SUCCESS" starts the countdown. Other messages
        // show the server's error text.
        if (response.a() == 200) {
            if (response.b().getMessage().equals("SUCCESS")) {
                presenter.view.setCodeButtonEnabled(false);//让验证码按钮处于倒计时不可点击状态
                presenter.view.setCodeButtonText("60秒后重新获取");
                presenter.countdown = 60;
                // First tick after one second. CountdownHandler reschedules itself until countdown
                // reaches 0.
                presenter.handler.sendEmptyMessageDelayed(100, 1000);//延迟发送更新runnable
            } else {
                presenter.view.showMessage(response.b().getError());
            }
        } else {
            //获取错误响应内容
            try {
                // For other results the error body is parsed as Result to get its error text. A
                // read failure is only printed.
                String errorResult = response.c().g();
                Result e = new k().a(errorResult, Result.class);
                presenter.view.showMessage(e.getError());
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(e.b_2<Result> call, Throwable t) {
        // Failures are only logged. The button stays enabled and no countdown starts.
        Logger.logError(t.getMessage());
    }
}
