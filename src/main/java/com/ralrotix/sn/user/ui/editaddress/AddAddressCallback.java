/*
 * Handles the reply to an add-address request from the edit address screen. On a 200 reply it
 * takes the address parsed from the reply's data when one is present. It returns that address to
 * the caller as the "data" extra with RESULT_OK and closes the screen. A refreshed token resends
 * through addAddress, and a failed refresh shows the login timeout.
 */
package com.ralrotix.sn.user.ui.editaddress;

import android.app.Activity;

import com.google.gson.Gson;
import com.ixdara.baselibrary.api.AuthCallback;
import com.ixdara.baselibrary.moudle.Address;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.moudle.Result;

import retrofit2.Call;
import retrofit2.Response;

class AddAddressCallback extends AuthCallback<Result> {

    final EditAddressActivityUser activity;

    AddAddressCallback(EditAddressActivityUser activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Call<Result> call, Response<Result> response) {
        // Only code() is checked here; the result message is not read. The saved address, with the
        // uuid the server gave it, is returned under "data".
        if (response.code() == 200) {

            activity.showMessage("保存成功");
            Address saved = new Gson().fromJson(response.body().dataToGson(), Address.class);
            // If the data holds no address, the address built on the screen is returned instead.
            if (saved != null) activity.address = saved;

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
        activity.addAddress();
    }

    @Override
    public void onRefreshUnauthorized() {
        activity.showLoginTimeout();
    }
}
