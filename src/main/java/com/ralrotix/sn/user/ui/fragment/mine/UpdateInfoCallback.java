/*
 * Handles the callback for saving the profile with a new avatar URL. On HTTP 200 it loads the URL
 * into the header through AvatarTarget, which dismisses the progress dialog once the image is
 * ready, and stores the updated user bean under the "userConfig" preference; on any other code or
 * a network error it only dismisses the dialog. After a token refresh it resubmits through
 * saveAvatarUrl, and an unauthorized refresh shows the session-expired dialog.
 */
package com.ralrotix.sn.user.ui.fragment.mine;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixdara.baselibrary.BaseApplication;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.util.SharedPrefsUtil;
import com.ixdara.baselibrary.moudle.Result;
import com.ixdara.baselibrary.moudle.UserBean;
import com.ixdara.baselibrary.api.AuthCallback;

import retrofit2.Call;
import retrofit2.Response;

class UpdateInfoCallback extends AuthCallback<Result> {

    final MineFragment fragment;

    final String avatarUrl;

    final UserBean user;


    UpdateInfoCallback(MineFragment fragment, String avatarUrl, UserBean user) {
        this.fragment = fragment;
        this.avatarUrl = avatarUrl;
        this.user = user;
    }

    @Override
    public void onSuccess(Call<Result> call, Response<Result> response) {
        if (response.code() == 200){
            AvatarTarget avatarTarget = new AvatarTarget(this);
            Glide.with(fragment.binding.headImage)
                    .load(avatarUrl)
                    .apply(new RequestOptions().circleCrop())
                    .into(avatarTarget);
            // The user bean captured when the save began is updated and written back in its
            // toString form, so the stored copy carries the new avatar.
            user.setHeadImageUrl(avatarUrl);
            SharedPrefsUtil.putString(BaseApplication.getInstance(),"userConfig",user.toString());
        }else {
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
        fragment.saveAvatarUrl(avatarUrl);
    }

    @Override
    public void onRefreshUnauthorized() {
        fragment.showSessionExpiredDialog();
    }


}
