package com.ralrotix.sn.user.api;

import com.a.a.k;
import com.ixdara.baselibrary.BaseApplication;
import com.ixdara.baselibrary.util.SharedPrefsUtil;
import com.ixdara.baselibrary.moudle.RefreshTokenMoudle;
import com.ixdara.baselibrary.moudle.UserBean;

import e.b_2;
import e.d_2;
import e.u;

import android.content.Intent;

import com.ralrotix.sn.user.ui.LoginActivityUser;
import com.ixdara.baselibrary.moudle.EventBean;

import org.greenrobot.eventbus.c_2;

public abstract class RetrofitCallBack<T>
implements d_2<T>
{
  RetrofitCallBack instance = this;

  public abstract void onFail(b_2<T> call, Throwable throwable);

  public abstract void onReQuest();

  public abstract void onSuccess(b_2<T> call, u<T> response);

  @Override
  public void onResponse(final b_2<T> call, u<T> tResponse) {
    if (tResponse.a() == 401) {
      // Access token rejected: refresh it with the stored refresh token, then ask the caller to repeat the request
      String json = SharedPrefsUtil.getString(BaseApplication.getInstance().getApplicationContext(), "userConfig", "", false);
      final UserBean userBean = new k().a(json, UserBean.class);
      UserRetrofitLoader.getInstance().rehreshToken(userBean.getRefresh_token(), new d_2<RefreshTokenMoudle>()
      {
        @Override
        public void onFailure(b_2<RefreshTokenMoudle> refreshCall, Throwable throwable)
        {
        }

        @Override
        public void onResponse(b_2<RefreshTokenMoudle> refreshCall, u<RefreshTokenMoudle> refreshResponse)
        {
          if (refreshResponse.a() == 401)
          {
            // Refresh token expired too: notify listeners and go back to login
            c_2.a().c((byte)-128);
            c_2.a().c(new EventBean().setCode(1));
            BaseApplication.getInstance().getApplicationContext().startActivity(new Intent(BaseApplication.getInstance().getApplicationContext(), LoginActivityUser.class).setFlags(268435456));
            return;
          }
          if (refreshResponse.a() != 200)
          {
            RetrofitCallBack.this.instance.onFailure(call, new Throwable("token刷新失效且刷新失败"));
            return;
          }
          RefreshTokenMoudle tokens = refreshResponse.b();
          userBean.setAccess_token(tokens.getAccess_token());
          userBean.setRefresh_token(tokens.getRefresh_token());
          SharedPrefsUtil.putString(BaseApplication.getInstance().getApplicationContext(), "userConfig", new k().a(userBean));
          RetrofitCallBack.this.onReQuest();
        }
      });
      return;
    }
    onSuccess(call, tResponse);
  }

  @Override
  public void onFailure(b_2<T> call, Throwable throwable)
  {
    onFail(call, throwable);
  }
}
