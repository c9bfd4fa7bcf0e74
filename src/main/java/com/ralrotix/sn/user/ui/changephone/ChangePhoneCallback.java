package com.ralrotix.sn.user.ui.changephone;

import com.a.a.k;
import com.ixdara.baselibrary.api.AuthCallback;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.moudle.Result;

import e.u;

/**
 * Result of the change-phone request. It keeps phone and code so the request can be resent after a
 * token refresh.
 */
class ChangePhoneCallback extends AuthCallback<Result> {

    final ChangePhonePresenter presenter;
    final String phone;
    final String code;

    ChangePhoneCallback(ChangePhonePresenter presenter, String phone, String code) {
        this.presenter = presenter;
        this.phone = phone;
        this.code = code;
    }

    @Override
    public void onSuccess(e.b_2<Result> call, u<Result> response) {
        if (response.a() == 200) {
            Result result = response.b();
            // Only message "SUCCESS" counts. Any other message shows result.getError() and the
            // screen stays open.
            if (result.getMessage().equals("SUCCESS")) {
                presenter.view.onChangeSuccess();
            } else {
                presenter.view.showMessage(result.getError());
            }
        } else {
            //获取错误响应内容
            try {
                String errorResult = response.c().g();
                Result e = new k().a(errorResult, Result.class);
                presenter.view.showMessage(e.getError());
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void onError(e.b_2<Result> call, Throwable t) {
        // Only logged. No message reaches the user.
        Logger.logError(t.getMessage());
    }

    /**
     * Resends with the same phone and code through doChangePhone, which reads the token again.
     */
    @Override
    public void onTokenRefreshed() {
        presenter.doChangePhone(phone, code);
    }

    @Override
    public void onRefreshUnauthorized() {
        presenter.view.hideLoading();
    }
}
