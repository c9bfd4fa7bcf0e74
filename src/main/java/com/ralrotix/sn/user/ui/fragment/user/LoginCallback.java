/*
 * Handles the reply to a username and password login. On a success message it stores the returned
 * user data in shared preferences and saves the username as the alias. It then has the fragment
 * open the main activity, looked up by class name. Any other reply shows the server's error text
 * through the presenter's view, and network failures are only logged.
 */
package com.ralrotix.sn.user.ui.fragment.user;

import com.google.gson.Gson;
import com.ralrotix.sn.user.ui.LoginActivityUser;
import com.ixdara.baselibrary.BaseApplication;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.util.SharedPrefsUtil;
import com.ixdara.baselibrary.moudle.Result;
import com.ixdara.baselibrary.moudle.UserBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LoginCallback implements Callback<Result> {
    final LoginPresenterImpl presenter;
    LoginCallback(LoginPresenterImpl presenterImpl){
        presenter = presenterImpl;
    }

    @Override
    public void onResponse(Call<Result> call, Response<Result> response) {
        // The UserFragment was replaced (and destroyed) while the request ran: no view is left.
        if (presenter.view == null) return;
        // Any other value takes the else branch, which shows the server's error text unless
        // reading or parsing the error body throws.
        if(response.code() == 200) {
            Result result = response.body();
            // A 200 reply can still carry a failure; only the exact message SUCCESS counts as a
            // login.
            if(result.getMessage().equals("SUCCESS")) {
                // The data is turned back into JSON so that the same text can be both stored and
                // parsed into a UserBean.
                String userData = new Gson().toJson(result.getData());
                SharedPrefsUtil.putString(BaseApplication.getInstance().getApplicationContext(), "userConfig", userData);
                // While the login activity's loginFailed flag is set, a bound social result's
                // message is shown before the screen is left.
                if(LoginActivityUser.loginFailed) {
                    UserBean userBean =  new Gson().fromJson(userData, UserBean.class);
                    if(userBean.getSocialBindResult().isBind()){
                        presenter.view.showToast(userBean.getSocialBindResult().getMsg());
                    }
                }
                UserBean userBean = new Gson().fromJson(userData, UserBean.class);
                SharedPrefsUtil.putString(BaseApplication.getInstance(), "alias", userBean.getUsername());
                try {
                    // The target is found by name at runtime; if it is missing, the stack trace is
                    // printed and the user stays on the login screen.
                    presenter.view.navigateTo(Class.forName("com.ralrotix.sn.cloud.ui.MainActivity"));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }else {
                presenter.view.showToast(result.getError());
            }
        }else  {
            try {
                String errorData = response.errorBody().string();
                Result result = new Gson().fromJson(errorData, Result.class);
                presenter.view.showToast(result.getError());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<Result> call, Throwable t) {
        Logger.logError(t.getMessage());
    }
}
