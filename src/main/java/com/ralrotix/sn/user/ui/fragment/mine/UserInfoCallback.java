/*
 * Handles the callback for the profile query. An HTTP 200 reply is parsed from its data into a
 * UserCenterBean, which unlocks the fragment's click handling, fills the views and swaps the
 * LoadSir error page for the content; any other code or a network error shows the error page, from
 * which a reload calls loadUserInfo again.
 */
package com.ralrotix.sn.user.ui.fragment.mine;

import com.google.gson.Gson;
import com.ixdara.baselibrary.callback.ErrorCallback;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.moudle.Result;
import com.ixdara.baselibrary.moudle.UserCenterBean;
import com.ixdara.baselibrary.api.AuthCallback;

import retrofit2.Call;
import retrofit2.Response;

class UserInfoCallback extends AuthCallback<Result> {

    final MineFragment fragment;

    UserInfoCallback(MineFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onSuccess(Call<Result> call, Response<Result> response) {
        if (response.code() == 200){
            Result result = response.body();
            Gson gson = new Gson();
            fragment.userCenterBean = gson.fromJson(result.dataToGson(),UserCenterBean.class);
            fragment.loaded = true;
            fragment.refreshUserInfo();
            fragment.loadService.showSuccess();
        } else {
            fragment.loadService.showCallback(ErrorCallback.class);
        }
    }

    @Override
    public void onError(Call<Result> call, Throwable t) {
        Logger.logError(t.getMessage());
        fragment.loadService.showCallback(ErrorCallback.class);
    }


    @Override
    public void onTokenRefreshed() {
        // After a token refresh the query is simply sent again; an unauthorized refresh ends in
        // the session-expired dialog.
        fragment.loadUserInfo();
    }

    @Override
    public void onRefreshUnauthorized() {
        fragment.showSessionExpiredDialog();
    }
}
