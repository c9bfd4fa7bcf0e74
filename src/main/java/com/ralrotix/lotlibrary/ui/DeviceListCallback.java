/*
 * Retrofit callback for the device-list request of ChangeBindActivity. On success it replaces
 * deviceList in place, refreshes deviceAdapter and writes the device count into the shared count
 * label. It closes the loading dialog first in every case.
 */
package com.ralrotix.lotlibrary.ui;

import com.ralrotix.lotlibrary.module.LockDeviceBean;
import com.ralrotix.lotlibrary.module.LotResult;
import com.ixdara.baselibrary.util.Logger;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DeviceListCallback implements Callback<LotResult<List<LockDeviceBean>>> {
    final ChangeBindActivity activity;

    DeviceListCallback(ChangeBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<LotResult<List<LockDeviceBean>>> call, Response<LotResult<List<LockDeviceBean>>> response) {
        this.activity.closeDialog();
        if (response.code() == 200) {
            LotResult<List<LockDeviceBean>> result = response.body();
            // HTTP 200 alone is not enough: the body code must also be 200. A code of 300 shows
            // the server message, and any other code leaves the list untouched.
            if (result.getCode() == 200) {
                this.activity.deviceList.clear();
                this.activity.deviceList.addAll(result.getResult());
                this.activity.deviceAdapter.notifyDataSetChanged();
                // The devices tab and the village tab share devicesCountText, so whichever list
                // loaded last sets its text. Example: three devices give the prefix followed by 3.
                this.activity.binding.devicesCountText.setText("已绑定" + this.activity.deviceList.size() + "套门口机");
            } else if (result.getCode() == 300) {
                this.activity.showAlertDialog(result.getMsg());
            }
        }
    }

    @Override
    public void onFailure(Call<LotResult<List<LockDeviceBean>>> call, Throwable t) {
        // On a network failure the dialog is closed and the error message is logged; the list
        // keeps its old data.
        this.activity.closeDialog();
        Logger.logError(t.getMessage());
    }
}
