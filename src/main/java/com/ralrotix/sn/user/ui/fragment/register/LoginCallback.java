package com.ralrotix.sn.user.ui.fragment.register;

import com.ralrotix.sn.user.ui.LoginActivityUser;
import com.ixdara.baselibrary.BaseApplication;
import com.ixdara.baselibrary.moudle.Result;
import com.ixdara.baselibrary.moudle.UserBean;
import com.ixdara.baselibrary.util.SharedPrefsUtil;

import e.u;

/**
 * Handles the automatic login after registration. On success it stores the user data and opens the
 * main activity.
 */
class LoginCallback implements e.d_2<Result> {
    final RegisterPresenterImpl register;

    LoginCallback(RegisterPresenterImpl register) {
        this.register = register;
    }

    @Override
    public void onResponse(e.b_2<Result> call, u<Result> response) {
        if (response.a() == 200) {
            Result result = response.b();
            if (result.getMessage().equals("SUCCESS")) {
                UserBean userBean;
                // config is the string form of result.getData(). It is stored under userConfig,
                // and both UserBean reads below parse from it.
                String config = (new com.a.a.k()).a(result.getData());
                SharedPrefsUtil.putString(BaseApplication.getInstance().getApplicationContext(), "userConfig", config);
                // The social-bind message is shown only when the login screen recorded a failed
                // login and the bind result reports bound.
                if (LoginActivityUser.loginFailed) {
                    userBean = (new com.a.a.k()).a(config, UserBean.class);
                    if (userBean.getSocialBindResult().isBind()) {
                        //绑定用户
                        register.view.showToast(userBean.getSocialBindResult().getMsg());
                    }
                }
                userBean = (new com.a.a.k()).a(config, UserBean.class);
                // The username is stored under alias.
                SharedPrefsUtil.putString(BaseApplication.getInstance(), "alias", userBean.getUsername());
                try {
                    // MainActivity is looked up by name at runtime. If the class is absent, the
                    // exception is only logged and this screen stays open.
                    register.view.jumpToActivity(Class.forName("com.ralrotix.sn.cloud.ui.MainActivity"));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                register.view.showToast(result.getError());
            }
        } else {
            try {
                String data = response.c().g();
                Result error = (new com.a.a.k()).a(data, Result.class);
                // Any status other than 200 shows the same fixed account-or-password message.
                register.view.showToast("账号或者密码错误");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(e.b_2<Result> call, Throwable t) {

    }
}
