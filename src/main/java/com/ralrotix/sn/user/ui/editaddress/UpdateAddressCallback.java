/*
 * Handles the reply to an update-address request from the edit address screen. On success it
 * returns the screen's own address, not one read from the reply, to the caller and closes the
 * screen; any other reply leaves the screen open. A refreshed token resends through updateAddress,
 * and a failed refresh shows the login timeout.
 */
package com.ralrotix.sn.user.ui.editaddress;

import android.app.Activity;

import com.ixdara.baselibrary.api.AuthCallback;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.moudle.Result;

import retrofit2.Call;
import retrofit2.Response;

class UpdateAddressCallback extends AuthCallback<Result> {

    final EditAddressActivityUser activity;

    UpdateAddressCallback(EditAddressActivityUser activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Call<Result> call, Response<Result> response) {


        // The screen closes only when code() is 200 and the message is "SUCCESS". The updated address
        // goes back to the caller under "data".
        if (response.code() == 200 && response.body().getMessage().equals("SUCCESS")) {

            activity.showMessage("修改成功");

            activity.setResult(Activity.RESULT_OK, activity.getIntent().putExtra("data", activity.address));

            activity.finish();
        }


    }

    @Override
    public void onError(Call<Result> call, Throwable throwable) {
        Logger.logError(throwable.getMessage());
    }

    @Override
    public void onTokenRefreshed() {
        activity.updateAddress();
    }

    @Override
    public void onRefreshUnauthorized() {
        activity.showLoginTimeout();
    }
}
