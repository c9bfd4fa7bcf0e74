/*
 * Handles the answer to an avatar file upload, the first of two requests. A successful upload
 * hands the returned URL to saveAvatar, which sends the profile update. The FAIL, non-200 and
 * network error paths close the progress dialog.
 */
package com.ralrotix.sn.user.ui.usercenter;

import com.ixdara.baselibrary.api.AuthCallback;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.moudle.Result;

import retrofit2.Call;
import retrofit2.Response;

class UploadAvatarCallback extends AuthCallback<Result> {

    final UserCenterPresenterImpl presenter;
    final String filePath;

    UploadAvatarCallback(UserCenterPresenterImpl presenter, String filePath) {
        this.presenter = presenter;
        this.filePath = filePath;
    }

    @Override
    public void onSuccess(Call<Result> call, Response<Result> response) {
        if (response.code() == 200) {
            Result result = response.body();
            // A 200 can still carry the message FAIL, in which case the body's error text is
            // shown.
            if (result.getMessage().equals("FAIL")) {
                presenter.view.closeDialog();
                presenter.view.showMessage(result.getError());
            } else {
                // The data is cast to String; if the URL is null, saveAvatar closes the dialog and
                // stops.
                String avatarUrl = (String) response.body().getData();
                presenter.saveAvatar(avatarUrl);
            }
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
        // Re-uploads the same file.
        presenter.uploadFile(filePath);
    }

    @Override
    public void onRefreshUnauthorized() {
        presenter.view.showLoginTimeout();
    }
}
