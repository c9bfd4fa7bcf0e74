/*
 * Network callback for a sex update that sets the activity's sex text once the server answers 200,
 * using the male label for true and the female label for false.
 */
package com.ralrotix.sn.user.ui.usercenter;

import com.ixdara.baselibrary.api.AuthCallback;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.moudle.Result;

import retrofit2.Call;
import retrofit2.Response;

class SexDisplayCallback extends AuthCallback<Result> {

    final UserCenterActivity activity;
    final boolean sex;

    SexDisplayCallback(UserCenterActivity activity, boolean sex) {
        this.activity = activity;
        this.sex = sex;
    }

    @Override
    public void onSuccess(Call<Result> call, Response<Result> response) {
        if (response.code() == 200)
            activity.binding.sexText.setText(sex ? "男" : "女");
    }

    @Override
    public void onError(Call<Result> call, Throwable t) {
        Logger.logError(t.getMessage());
    }

    /**
     * Re-sends the same value through the activity's updateSex.
     */
    @Override
    public void onTokenRefreshed() {
        activity.updateSex(sex);
    }

    /**
     * Hands the failure to the activity's login timeout handling.
     */
    @Override
    public void onRefreshUnauthorized() {
        activity.showLoginTimeout();
    }
}
