/*
 * Passes a 200 WeChat login reply to the presenter's bind handling as type 2; other statuses are
 * dropped and network failures are only logged.
 */
package com.ralrotix.sn.user.ui.socialmanager;

import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.moudle.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class WechatLoginCallback implements Callback<Result> {
    final SocialBindingPresenterImpl presenter;
    WechatLoginCallback(SocialBindingPresenterImpl socialBindingPresenterImpl) {
        presenter = socialBindingPresenterImpl;
    }

    @Override
    public void onResponse(Call<Result> call, Response<Result> response) {
        if(response.code() == 200) {
            // handleBindResult either sends a bind or compares users, depending on the reply's
            // message.
            presenter.handleBindResult(response.body(), 2); // 1: alipay, 2: weixin
        }
    }

    @Override
    public void onFailure(Call<Result> call, Throwable t) {
        Logger.logError(t.getMessage());
    }
}
