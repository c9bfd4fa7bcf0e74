/*
 * Handles the server's answer to a birthday save: a 200 shows the date through the presenter's
 * view, any other code shows nothing, and an error is only logged.
 */
package com.ralrotix.sn.user.ui.usercenter;

import com.ixdara.baselibrary.api.AuthCallback;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.moudle.Result;

import retrofit2.Call;
import retrofit2.Response;

class UpdateBirthdayCallback extends AuthCallback<Result> {

    final UserCenterPresenterImpl presenter;
    final String birthday;

    UpdateBirthdayCallback(UserCenterPresenterImpl presenter, String birthday) {
        this.presenter = presenter;
        this.birthday = birthday;
    }

    @Override
    public void onSuccess(Call<Result> call, Response<Result> response) {
        if (response.code() == 200)
            presenter.view.showBirthday(birthday);
    }

    @Override
    public void onError(Call<Result> call, Throwable t) {
        Logger.logError(t.getMessage());
    }

    @Override
    public void onTokenRefreshed() {
        // Repeats the save with the same string; userCenterBean already holds it from the first
        // attempt.
        presenter.saveBirthday(birthday);
    }

    @Override
    public void onRefreshUnauthorized() {
        presenter.view.showLoginTimeout();
    }
}
