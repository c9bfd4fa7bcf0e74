/*
 * Handles the server's answer to a nickname save: on 200 it shows the nickname, updates the user
 * copy read from preferences and writes it back under userConfig.
 */
package com.ralrotix.sn.user.ui.usercenter;

import com.ixdara.baselibrary.BaseApplication;
import com.ixdara.baselibrary.api.AuthCallback;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.util.SharedPrefsUtil;
import com.ixdara.baselibrary.moudle.Result;
import com.ixdara.baselibrary.moudle.UserBean;

import retrofit2.Call;
import retrofit2.Response;

class UpdateNicknameCallback extends AuthCallback<Result> {

    final UserCenterPresenterImpl presenter;
    final String nickname;
    final UserBean user;

    UpdateNicknameCallback(UserCenterPresenterImpl presenter, String nickname, UserBean user) {
        this.presenter = presenter;
        this.nickname = nickname;
        this.user = user;
    }

    @Override
    public void onSuccess(Call<Result> call, Response<Result> response) {
        // Non-200 answers leave both the screen and the stored user unchanged, and no dialog is
        // closed here, unlike in the avatar callbacks.
        if (response.code() == 200) {
            presenter.view.showNickname(nickname);
            user.setNickName(nickname);
            SharedPrefsUtil.putString(BaseApplication.getInstance(), "userConfig",
                    user.toString());
        }
    }

    @Override
    public void onError(Call<Result> call, Throwable t) {
        Logger.logError(t.getMessage());
    }

    @Override
    public void onTokenRefreshed() {
        // Repeats the save, which reads the user config afresh for its token.
        presenter.saveNickname(nickname);
    }

    @Override
    public void onRefreshUnauthorized() {
        presenter.view.showLoginTimeout();
    }
}
