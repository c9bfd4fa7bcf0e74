/*
 * Receives the result of the recharge-package query that PhoneTextWatcher starts for a complete
 * number. Both its response and failure handlers return without touching the watcher or its
 * activity.
 */
package com.ralrotix.sn.cloud.ui.smart;

import com.ralrotix.sn.cloud.moudle.MobileRecharge;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RechargeQueryCallback implements Callback<MobileRecharge> {
    final PhoneTextWatcher watcher;

    RechargeQueryCallback(final PhoneTextWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onResponse(final Call<MobileRecharge> call, final Response<MobileRecharge> response) {
    }

    @Override
    public void onFailure(final Call<MobileRecharge> call, final Throwable t) {

    }
}
