/*
 * Sends the real-name authentication request with the access token of the user stored as JSON
 * under userConfig, and passes an AuthenticationCallback that reports to the view. The requesting
 * flag blocks a second send until the callback clears it.
 */
package com.ralrotix.sn.user.ui.authentication;

import com.google.gson.Gson;
import com.ralrotix.sn.user.api.UserRetrofitLoader;
import com.ixdara.baselibrary.BaseApplication;
import com.ixdara.baselibrary.util.SharedPrefsUtil;
import com.ixdara.baselibrary.moudle.UserBean;

public class AuthenticationPresenterImpl implements
        AuthenticationContract.AuthenticationPresenter {

    /**
     * Set while a request is in flight, so repeated taps send no duplicate request. The callback
     * clears it when the request ends.
     */
    boolean requesting = false;
    /**
     * Set to null by onDenied when the screen is destroyed, and the callback checks it before
     * showing anything.
     */
    AuthenticationContract.AuthenticationView view;

    public AuthenticationPresenterImpl(AuthenticationContract.AuthenticationView view) {
        this.view = view;
    }

    @Override
    public void onDenied() {
        this.view = null;
    }

    @Override
    public void onGranted() {

    }

    @Override
    public void authenticate(String name, String idNumber) {
        if (requesting) {
            return;
        }
        requesting = true;
        // The stored user is read again on each call, so a resend after a token refresh uses
        // whatever is stored at that moment.
        String userStr = SharedPrefsUtil.getStringDefault(BaseApplication.getInstance(), "userConfig", "");
        UserBean user = new Gson().fromJson(userStr, UserBean.class);
        UserRetrofitLoader.getInstance().authentication(user.getAccess_token(), name, idNumber,
                new AuthenticationCallback(this, name, idNumber));
    }
}
