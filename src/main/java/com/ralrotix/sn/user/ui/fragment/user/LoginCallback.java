package com.ralrotix.sn.user.ui.fragment.user;

import com.a.a.k;
import com.ralrotix.sn.user.ui.LoginActivityUser;
import com.ixdara.baselibrary.BaseApplication;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.util.SharedPrefsUtil;
import com.ixdara.baselibrary.moudle.Result;
import com.ixdara.baselibrary.moudle.UserBean;

import e.b_2;
import e.d_2;
import e.u;

/**
 * Handles the password-login reply. On success it stores the returned user data and opens the main
 * screen; otherwise it shows a toast.
 */
class LoginCallback implements d_2<Result> {
    final LoginPresenterImpl presenter;
    LoginCallback(LoginPresenterImpl presenterImpl){
        presenter = presenterImpl;
    }

    @Override
    public void onResponse(b_2<Result> call, u<Result> response) {
        // Any other value takes the else branch, which shows the credentials toast unless reading
        // the error body throws.
        if(response.a() == 200) {
            Result result = response.b();
            if(result.getMessage().equals("SUCCESS")) {
                String userData = new k().a(result.getData());
                // Saved under "userConfig" first. SocialBindingPresenterImpl.getCurrentUser reads
                // the user back from this key.
                SharedPrefsUtil.putString(BaseApplication.getInstance().getApplicationContext(), "userConfig", userData);
                // The bind-result toast appears only when LoginActivityUser.loginFailed is set and
                // the returned user reports a completed bind.
                if(LoginActivityUser.loginFailed) {
                    UserBean userBean =  new k().a(userData, UserBean.class);
                    if(userBean.getSocialBindResult().isBind()){
                        presenter.view.showToast(userBean.getSocialBindResult().getMsg());
                    }
                }
                UserBean userBean = new k().a(userData, UserBean.class);
                SharedPrefsUtil.putString(BaseApplication.getInstance(), "alias", userBean.getUsername());
                try {
                    // MainActivity is looked up by name, so this module compiles without it. If
                    // the class is absent, the trace is printed and the user stays on login.
                    presenter.view.navigateTo(Class.forName("com.ralrotix.sn.cloud.ui.MainActivity"));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }else {
                presenter.view.showToast(result.getError());
            }
        }else  {
            try {
                String errorData = response.c().g();
                Result result = new k().a(errorData, Result.class);
                presenter.view.showToast("账号或者密码错误");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(b_2<Result> call, Throwable t) {
        Logger.logError(t.getMessage());
    }
}
