/*
 * Wraps a Retrofit callback so that a 401 starts a token refresh instead of reaching onSuccess.
 * Every other response goes to onSuccess whatever its status, and transport failures go to
 * onError. On a 401 the stored user is parsed and BaseApi.refreshToken is called. Its outcome then
 * selects onRefreshUnauthorized, onError, or onTokenRefreshed after both new tokens are saved. The
 * original request is not resent here.
 */
package com.ixdara.baselibrary.api;

import com.google.gson.Gson;
import com.ixdara.baselibrary.BaseApplication;
import com.ixdara.baselibrary.moudle.RefreshTokenMoudle;
import com.ixdara.baselibrary.moudle.UserBean;
import com.ixdara.baselibrary.util.SharedPrefsUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 需要登录的请求回调：访问令牌过期（401）时先用刷新令牌换新令牌并保存，再由子类重发请求；
 * 刷新令牌也过期时交给 onRefreshUnauthorized。
 */
public abstract class AuthCallback<T> implements Callback<T> {

    public abstract void onSuccess(Call<T> call, Response<T> response);

    public abstract void onError(Call<T> call, Throwable t);

    /** 令牌已刷新，重发请求 */
    public abstract void onTokenRefreshed();

    /** 刷新令牌也已失效，需要重新登录 */
    public abstract void onRefreshUnauthorized();

    @Override
    public void onResponse(final Call<T> call, Response<T> response) {
        // Other error statuses such as 500 also land in onSuccess, so subclasses need to check
        // response.code().
        if (response.code() != 401) {
            onSuccess(call, response);
            return;
        }
        final String key = "userConfig";
        final UserBean user = new Gson().fromJson(
                SharedPrefsUtil.getStringDefault(BaseApplication.getInstance(), key, ""), UserBean.class);
        // If no user can be parsed from the stored JSON, there is no refresh token to use, so the
        // caller is sent straight to onRefreshUnauthorized.
        if (user == null) {
            onRefreshUnauthorized();
            return;
        }
        BaseApi.refreshToken(user.getRefresh_token(), new Callback<RefreshTokenMoudle>() {
            @Override
            public void onResponse(Call<RefreshTokenMoudle> refreshCall, Response<RefreshTokenMoudle> refreshResponse) {
                if (refreshResponse.code() == 401) {
                    onRefreshUnauthorized();
                } else if (refreshResponse.code() != 200 || refreshResponse.body() == null) {
                    // The error is reported against the original call, not the refresh call; e.g.
                    // a 500 gives the message token刷新失败：500.
                    onError(call, new Throwable("token刷新失败：" + refreshResponse.code()));
                } else {
                    user.setAccess_token(refreshResponse.body().getAccess_token());
                    user.setRefresh_token(refreshResponse.body().getRefresh_token());
                    // The whole user, with both new tokens, is saved before onTokenRefreshed, so
                    // the new tokens are stored by the time the subclass resends.
                    SharedPrefsUtil.putString(BaseApplication.getInstance(), key, user.toString());
                    onTokenRefreshed();
                }
            }

            @Override
            public void onFailure(Call<RefreshTokenMoudle> refreshCall, Throwable t) {
                onError(call, t);
            }
        });
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onError(call, t);
    }
}
