/*
 * Wraps a Retrofit callback so that subclasses deal only with onSuccess, onFail and onReQuest, and
 * adds a token refresh step when the server answers HTTP 401. Any other response code, error codes
 * included, goes straight to onSuccess. Transport failures pass through onFailure to onFail. On a
 * 401 it loads the stored user JSON from the userConfig preference and asks
 * UserRetrofitLoader.rehreshToken for new tokens. On a 200 reply it saves them back under the same
 * key and then calls onReQuest, so the subclass can send its request again.
 */
package com.ralrotix.sn.user.api;

import com.google.gson.Gson;
import com.ixdara.baselibrary.BaseApplication;
import com.ixdara.baselibrary.util.SharedPrefsUtil;
import com.ixdara.baselibrary.moudle.RefreshTokenMoudle;
import com.ixdara.baselibrary.moudle.UserBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.content.Intent;

import com.ralrotix.sn.user.ui.LoginActivityUser;
import com.ixdara.baselibrary.moudle.EventBean;

import org.greenrobot.eventbus.EventBus;

public abstract class RetrofitCallBack<T>
implements Callback<T>
{
  /**
   * Refers to this same callback. The anonymous refresh callback below sends its failures through
   * it, so they land in onFailure and then in onFail for the original call.
   */
  RetrofitCallBack instance = this;

  public abstract void onFail(Call<T> call, Throwable throwable);

  /**
   * Called only after refreshed tokens have been saved. The 401 call is not retried here, so the
   * subclass has to issue it again itself.
   */
  public abstract void onReQuest();

  public abstract void onSuccess(Call<T> call, Response<T> response);

  @Override
  public void onResponse(final Call<T> call, Response<T> tResponse) {
    if (tResponse.code() == 401) {
      // Access token rejected: refresh it with the stored refresh token, then ask the caller to repeat the request
      String json = SharedPrefsUtil.getString(BaseApplication.getInstance().getApplicationContext(), "userConfig", "", false);
      final UserBean userBean = new Gson().fromJson(json, UserBean.class);
      if (userBean == null)
      {
        // No user is stored, so there is no refresh token: the request fails
        onFailure(call, new Throwable("token刷新失效且刷新失败"));
        return;
      }
      // The refresh is asynchronous: this method returns right after enqueueing it, and the 401
      // response never reaches onSuccess.
      UserRetrofitLoader.getInstance().rehreshToken(userBean.getRefresh_token(), new Callback<RefreshTokenMoudle>()
      {
        @Override
        public void onFailure(Call<RefreshTokenMoudle> refreshCall, Throwable throwable)
        {
          RetrofitCallBack.this.instance.onFailure(call, throwable);
        }

        @Override
        public void onResponse(Call<RefreshTokenMoudle> refreshCall, Response<RefreshTokenMoudle> refreshResponse)
        {
          if (refreshResponse.code() == 401)
          {
            // Refresh token expired too: notify listeners and go back to login
            EventBus.getDefault().post((byte)-128);
            EventBus.getDefault().post(new EventBean().setCode(1));
            // The application context is not an activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            BaseApplication.getInstance().getApplicationContext().startActivity(new Intent(BaseApplication.getInstance().getApplicationContext(), LoginActivityUser.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
          }
          if (refreshResponse.code() != 200)
          {
            RetrofitCallBack.this.instance.onFailure(call, new Throwable("token刷新失效且刷新失败"));
            return;
          }
          RefreshTokenMoudle tokens = refreshResponse.body();
          userBean.setAccess_token(tokens.getAccess_token());
          userBean.setRefresh_token(tokens.getRefresh_token());
          // The whole bean is written back, so its other stored fields survive next to the new
          // tokens.
          SharedPrefsUtil.putString(BaseApplication.getInstance().getApplicationContext(), "userConfig", new Gson().toJson(userBean));
          RetrofitCallBack.this.onReQuest();
        }
      });
      return;
    }
    onSuccess(call, tResponse);
  }

  @Override
  public void onFailure(Call<T> call, Throwable throwable)
  {
    onFail(call, throwable);
  }
}
