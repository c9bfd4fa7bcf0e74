/*
 * Handles the server's answer to saving a new avatar URL: on 200 it shows the avatar, writes the
 * URL into the cached user and stores that user under the userConfig preference key. Any other
 * answer, or a network error, closes the progress dialog.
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

class UpdateAvatarCallback extends AuthCallback<Result> {

    final UserCenterPresenterImpl presenter;
    final String avatarUrl;
    final UserBean user;

    UpdateAvatarCallback(UserCenterPresenterImpl presenter, String avatarUrl, UserBean user) {
        this.presenter = presenter;
        this.avatarUrl = avatarUrl;
        this.user = user;
    }

    @Override
    public void onSuccess(Call<Result> call, Response<Result> response) {
        if (response.code() == 200) {
            presenter.view.showAvatar(avatarUrl);
            user.setHeadImageUrl(avatarUrl);
            // readUserConfig parses this key with Gson, so user.toString must produce that JSON
            // for later reads to work.
            SharedPrefsUtil.putString(BaseApplication.getInstance(), "userConfig",
                    user.toString());
        } else
            presenter.view.closeDialog();
    }

    @Override
    public void onError(Call<Result> call, Throwable t) {
        presenter.view.closeDialog();
        Logger.logError(t.getMessage());
    }

    @Override
    public void onTokenRefreshed() {
        // Retries only the profile save, not the file upload.
        presenter.saveAvatar(avatarUrl);
    }

    @Override
    public void onRefreshUnauthorized() {
        presenter.view.showLoginTimeout();
    }
}
