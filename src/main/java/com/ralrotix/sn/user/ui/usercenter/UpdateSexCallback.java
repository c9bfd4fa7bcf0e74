package com.ralrotix.sn.user.ui.usercenter;

import com.ixdara.baselibrary.api.AuthCallback;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.moudle.Result;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Handles the server's answer to a sex save: a 200 shows the value through the presenter's view,
 * other codes are silent, and errors are logged.
 */
class UpdateSexCallback extends AuthCallback<Result> {

    final UserCenterPresenterImpl presenter;
    final boolean sex;

    UpdateSexCallback(UserCenterPresenterImpl presenter, boolean sex) {
        this.presenter = presenter;
        this.sex = sex;
    }

    @Override
    public void onSuccess(Call<Result> call, Response<Result> response) {
        if (response.code() == 200)
            presenter.view.showSex(sex);
    }

    @Override
    public void onError(Call<Result> call, Throwable t) {
        Logger.logError(t.getMessage());
    }

    @Override
    public void onTokenRefreshed() {
        // Goes back through the public updateSex, which leads to the same private saveSex call.
        presenter.updateSex(sex);
    }

    @Override
    public void onRefreshUnauthorized() {
        presenter.view.showLoginTimeout();
    }
}
