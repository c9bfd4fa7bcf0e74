/*
 * Handles the reply to an unbind request and marks the type as unbound only when a 200 reply
 * carries the message SUCCESS. After a token refresh the same unbind is sent again, and a failed
 * refresh shows the login timeout.
 */
package com.ralrotix.sn.user.ui.socialmanager;

import com.ixdara.baselibrary.api.AuthCallback;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.moudle.Result;

import retrofit2.Call;
import retrofit2.Response;

class UnbindCallback extends AuthCallback<Result> {
    final SocialBindingPresenterImpl presenter;
    final int bindType;
    UnbindCallback(SocialBindingPresenterImpl socialBindingPresenterImpl, int t) {
        presenter = socialBindingPresenterImpl;
        bindType = t;
    }

    @Override
    public void onSuccess(Call<Result> call, Response<Result> response) {
        if(response.code() == 200) {
            Result unbindResult = response.body();
            // A view that onDestroy has detached shows nothing.
            if(unbindResult.getMessage().equals("SUCCESS") && presenter.view != null) {
                // Type 1 is Alipay; any other type is treated as WeChat, which matches the name
                // chosen in unbindSocial.
                if(bindType == 1){
                    presenter.view.setAlipayBound(false);
                }else {
                    presenter.view.setWechatBound(false);
                }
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
        presenter.unbindSocial(bindType);
    }
}
