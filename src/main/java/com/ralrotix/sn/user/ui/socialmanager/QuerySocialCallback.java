/*
 * Applies the server's binding status to the screen: on a 200 reply, both the Alipay and WeChat
 * labels are set from the returned SocialBind. After a token refresh the query is sent again, and
 * a failed refresh shows the login timeout.
 */
package com.ralrotix.sn.user.ui.socialmanager;

import com.ralrotix.sn.user.module.SocialBind;
import com.ixdara.baselibrary.api.AuthCallback;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.moudle.Result;

import retrofit2.Call;
import retrofit2.Response;

class QuerySocialCallback extends AuthCallback<Result<SocialBind>> {
    final SocialBindingPresenterImpl presenter;

    QuerySocialCallback(SocialBindingPresenterImpl socialBindingPresenterImpl) {
        presenter = socialBindingPresenterImpl;
    }

    @Override
    public void onSuccess(Call<Result<SocialBind>> call, Response<Result<SocialBind>> response) {
        // Any value other than 200 leaves both labels as they were, and so does a view that
        // onDestroy has detached.
        if(response.code() == 200 && presenter.view != null){
            SocialBind socialBind = response.body().getData();
            // The WeChat label follows the isWeixinApp flag.
            presenter.view.setAlipayBound(socialBind.isAlipay());
            presenter.view.setWechatBound(socialBind.isWeixinApp());
        }
    }

    @Override
    public void onError(Call<Result<SocialBind>> call, Throwable t) {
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
        presenter.loadSocialStatus();
    }
}
