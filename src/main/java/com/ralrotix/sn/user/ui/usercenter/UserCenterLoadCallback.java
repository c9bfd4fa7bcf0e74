/*
 * Applies the profile loaded by UserCenterPresenterImpl. The result data is parsed into a
 * UserCenterBean that the presenter keeps, and each field is pushed to the view. The loading
 * dialog is closed on every reply and on transport errors. When the token has been refreshed, the
 * whole load runs again.
 */
package com.ralrotix.sn.user.ui.usercenter;

import com.google.gson.Gson;
import com.ixdara.baselibrary.moudle.Result;
import com.ixdara.baselibrary.moudle.UserCenterBean;
import com.ixdara.baselibrary.api.AuthCallback;
import com.ixdara.baselibrary.util.Logger;

import retrofit2.Call;
import retrofit2.Response;

class UserCenterLoadCallback extends AuthCallback<Result> {
    final UserCenterPresenterImpl presenter;

    UserCenterLoadCallback(UserCenterPresenterImpl p) {
        this.presenter = p;
    }

    @Override
    public void onRefreshUnauthorized() {
        presenter.view.showLoginTimeout();
    }

    @Override
    public void onTokenRefreshed() {
        presenter.loadUserInfo();
    }

    @Override
    public void onSuccess(Call<Result> call, Response<Result> response) {
        // Runs before the status check, so the dialog closes even on a non-200 reply.
        presenter.view.closeDialog();
        if (response.code() == 200) {
            Result result = response.body();
            // The data is turned back into JSON by dataToGson, parsed into UserCenterBean, and
            // replaces any earlier copy on the presenter.
            presenter.userCenterBean = new Gson().fromJson(result.dataToGson(), UserCenterBean.class);
            // Avatar and sex are shown only when present; the other fields reach the view even
            // when null.
            if (presenter.userCenterBean.getAvatar() != null) {
                presenter.view.showAvatar(presenter.userCenterBean.getAvatar());
            }
            presenter.view.showNickname(presenter.userCenterBean.getNickName());
            if (presenter.userCenterBean.getSex() != null) {
                presenter.view.showSex(presenter.userCenterBean.getSex());
            }
            presenter.view.showBirthday(presenter.userCenterBean.getBirthday());
            presenter.view.showPhone(presenter.userCenterBean.getTelephone());
            presenter.view.showUsername(presenter.userCenterBean.getUsername());
            presenter.view.showAuthentication(presenter.userCenterBean.isRealinfo());
        }
    }

    @Override
    public void onError(Call<Result> call, Throwable t) {
        presenter.view.closeDialog();
        Logger.logError(t.getMessage());
    }


}
