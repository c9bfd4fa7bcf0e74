package com.ralrotix.sn.user.ui.socialmanager;

import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.moudle.Result;

import e.b_2;
import e.d_2;
import e.u;

/**
 * A plain callback, not AuthCallback, so there is no token-refresh retry. Replies other than 200
 * are dropped, and failures are only logged.
 */
class WechatLoginCallback implements d_2<Result> {
    final SocialBindingPresenterImpl presenter;
    WechatLoginCallback(SocialBindingPresenterImpl socialBindingPresenterImpl) {
        presenter = socialBindingPresenterImpl;
    }

    @Override
    public void onResponse(b_2<Result> call, u<Result> response) {
        if(response.a() == 200) {
            presenter.handleBindResult(response.b(), 2); // 1: alipay, 2: weixin
        }
    }

    @Override
    public void onFailure(b_2<Result> call, Throwable t) {
        Logger.logError(t.getMessage());
    }
}
