/*
 * Fills SettingActivity's phone row from the user-info reply: on HTTP 200, the body's data is
 * re-parsed by Gson into a UserCenterBean and its telephone is formatted with PhoneUtil. After a
 * token refresh it repeats queryUserInfo. An unauthorized refresh shows the login-timeout prompt,
 * and errors are only logged.
 */
package com.ralrotix.sn.cloud.ui;

import com.google.gson.Gson;
import com.ixdara.baselibrary.api.AuthCallback;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.util.PhoneUtil;
import com.ixdara.baselibrary.moudle.Result;
import com.ixdara.baselibrary.moudle.UserCenterBean;

import retrofit2.Call;
import retrofit2.Response;

import java.net.HttpURLConnection;

class UserInfoCallback extends AuthCallback<Result> {
    final SettingActivity activity;

    UserInfoCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Call<Result> call, Response<Result> response) {
        // Any other status code leaves the phone row as it was.
        if (response.code() == HttpURLConnection.HTTP_OK) {
            Result result = response.body();
            UserCenterBean userCenterBean = new Gson().fromJson(result.dataToGson(), UserCenterBean.class);
            activity.binding.tvPhone.setText(PhoneUtil.formatPhone(userCenterBean.getTelephone()));
        }
    }

    @Override
    public void onError(Call<Result> call, Throwable throwable) {
        Logger.logError(throwable.getMessage());

    }

    @Override
    public void onTokenRefreshed() {
        activity.queryUserInfo();
    }

    @Override
    public void onRefreshUnauthorized() {
        activity.showLoginTimeout();
    }


}
