/*
 * Completes a nickname update for NickNameActivity. On a 200 reply it confirms with a toast,
 * writes the new name into the cached UserBean, and saves that bean under "userConfig". It then
 * returns RESULT_OK with the name to the caller and finishes. Other codes do nothing, and
 * transport errors show a failure message.
 */
package com.ralrotix.sn.user.ui.usercenter;

import android.app.Activity;
import android.content.Intent;

import com.ixdara.baselibrary.BaseApplication;
import com.ixdara.baselibrary.moudle.Result;
import com.ixdara.baselibrary.moudle.UserBean;
import com.ixdara.baselibrary.api.AuthCallback;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.util.SharedPrefsUtil;

import retrofit2.Call;
import retrofit2.Response;

class NickNameUpdateCallback extends AuthCallback<Result> {
    final NickNameActivity activity;
    final UserBean bean;
    final String nickName;

    NickNameUpdateCallback(NickNameActivity act, UserBean config, String nick) {
        this.activity = act;
        this.bean = config;
        this.nickName = nick;
    }

    @Override
    public void onRefreshUnauthorized() {
        activity.showLoginTimeout();
    }

    @Override
    public void onTokenRefreshed() {
        // Retries with the same name; updateNickName reads the token again.
        activity.updateNickName(nickName);
    }

    @Override
    public void onSuccess(Call<Result> call, Response<Result> response) {
        if (response.code() == 200) {
            activity.toast.setText("修改成功！");
            activity.toast.show();
            bean.setNickName(nickName);
            // Saved under the same "userConfig" key that other screens read the logged-in user
            // from.
            SharedPrefsUtil.putString(BaseApplication.getInstance(), "userConfig", bean.toString());
            Intent intent = activity.getIntent();
            // The new name goes back under the key "nick" in the intent that started this
            // activity.
            intent.putExtra("nick", nickName);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    public void onError(Call<Result> call, Throwable t) {
        activity.showMessage("修改失败！");
        Logger.logError(t.getMessage());
    }
}
