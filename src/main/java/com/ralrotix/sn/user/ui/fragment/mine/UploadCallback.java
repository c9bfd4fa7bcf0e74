/*
 * Handles the callback for the avatar file upload. An HTTP 200 reply whose message is "FAIL"
 * closes the progress dialog and shows the server error as a toast; any other 200 reply treats the
 * body data as the remote image URL and passes it to saveAvatarUrl, which keeps the dialog open
 * for the next step.
 */
package com.ralrotix.sn.user.ui.fragment.mine;

import com.ixdara.baselibrary.api.AuthCallback;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.moudle.Result;

import retrofit2.Call;
import retrofit2.Response;

class UploadCallback extends AuthCallback<Result> {

    final MineFragment fragment;

    final String path;

    UploadCallback(MineFragment fragment, String path) {
        this.fragment = fragment;
        this.path = path;
    }

    @Override
    public void onSuccess(Call<Result> call, Response<Result> response) {
        if (response.code() == 200){
            Result result = response.body();
            if (result.getMessage().equals("FAIL")){
                if (fragment.progressDialog != null) {
                    fragment.progressDialog.dismiss();
                }
                fragment.showToast(result.getError());
            }else {
                //成功
                String remoteUrl = (String) response.body().getData();
                fragment.saveAvatarUrl(remoteUrl);

            }
        }else {
            // Non-200 replies, like network errors, end the flow with nothing more than closing
            // the dialog.
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss();
            }
        }

    }

    @Override
    public void onError(Call<Result> call, Throwable t) {
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }
        Logger.logError(t.getMessage());
    }

    @Override
    public void onTokenRefreshed() {
        // After a token refresh, the whole upload is repeated with the same local path.
        fragment.uploadAvatar(path);
    }

    @Override
    public void onRefreshUnauthorized() {
        fragment.showSessionExpiredDialog();
    }
}
