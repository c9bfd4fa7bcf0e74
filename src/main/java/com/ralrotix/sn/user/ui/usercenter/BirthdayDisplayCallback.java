/*
 * Network callback for a birthday update that shows the new date in the activity's birthday text
 * once the server answers 200.
 */
package com.ralrotix.sn.user.ui.usercenter;

import com.ixdara.baselibrary.api.AuthCallback;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.moudle.Result;

import retrofit2.Call;
import retrofit2.Response;

class BirthdayDisplayCallback extends AuthCallback<Result> {

    final UserCenterActivity activity;
    final String birthday;

    BirthdayDisplayCallback(UserCenterActivity activity, String birthday) {
        this.activity = activity;
        this.birthday = birthday;
    }

    @Override
    public void onSuccess(Call<Result> call, Response<Result> response) {
        // Other status codes leave the old text in place and show no message.
        if (response.code() == 200)
            activity.binding.birthdayText.setText(birthday);
    }

    @Override
    public void onError(Call<Result> call, Throwable t) {
        Logger.logError(t.getMessage());
    }

    /**
     * Repeats the same update through the activity, using the kept birthday string.
     */
    @Override
    public void onTokenRefreshed() {
        activity.updateBirthday(birthday);
    }

    @Override
    public void onRefreshUnauthorized() {
        activity.showLoginTimeout();
    }
}
