package com.ralrotix.sn.user.ui.usercenter;

import com.ixdara.baselibrary.api.AuthCallback;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.moudle.Result;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Handles a reply by writing the held string into the birthday TextView on HTTP 200.
 */
class NicknameDisplayCallback extends AuthCallback<Result> {

    final UserCenterActivity activity;
    final String nickname;

    NicknameDisplayCallback(UserCenterActivity activity, String nickname) {
        this.activity = activity;
        this.nickname = nickname;
    }

    @Override
    public void onSuccess(Call<Result> call, Response<Result> response) {
        if (response.code() == 200)
            activity.binding.birthdayText.setText(nickname);
    }

    @Override
    public void onError(Call<Result> call, Throwable t) {
        Logger.logError(t.getMessage());
    }

    @Override
    public void onTokenRefreshed() {
        // After a token refresh the activity's updateBirthday is called again with the same
        // string.
        activity.updateBirthday(nickname);
    }

    @Override
    public void onRefreshUnauthorized() {
        activity.showLoginTimeout();
    }
}
