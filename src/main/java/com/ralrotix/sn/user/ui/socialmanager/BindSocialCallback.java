/*
 * Handles the reply to a bind request for one account type and marks that type as bound on a 200
 * reply. After a token refresh it repeats the same bind, and when the refresh fails it shows the
 * login timeout.
 */
package com.ralrotix.sn.user.ui.socialmanager;

import com.ixdara.baselibrary.api.AuthCallback;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.moudle.Result;

import retrofit2.Call;
import retrofit2.Response;

class BindSocialCallback extends AuthCallback<Result> {
    final SocialBindingPresenterImpl presenter;
    final int bindType;
    BindSocialCallback(SocialBindingPresenterImpl socialBindingPresenterImpl, int t) {
        presenter = socialBindingPresenterImpl;
        bindType = t;
    }

    @Override
    public void onSuccess(Call<Result> call, Response<Result> response) {
        // A view that onDestroy has detached shows nothing.
        if(response.code() == 200 && presenter.view != null) {
            // Type 1 is Alipay; any other value is treated as WeChat.
            if(bindType == 1) {
                presenter.view.setAlipayBound(true);
            } else {
                presenter.view.setWechatBound(true);
            }
        }
    }

    @Override
    public void onError(Call<Result> call, Throwable t) {
        Logger.logError(t.getMessage());
    }

    @Override
    public void onRefreshUnauthorized() {
        if (presenter.view != null) {
            presenter.view.showLoginTimeout();
        }
    }

    @Override
    public void onTokenRefreshed() {
        presenter.bindSocial(bindType);
    }
}
