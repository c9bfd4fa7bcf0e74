/*
 * Handles the reply to the device query sent by OpenDoorFragment.loadDevices(). On success it
 * writes the first device to the tvDevice label and to the "devicesInfo" preference as JSON.
 * OpenDoorClickListener and showCommunityInfo() later read that cached entry back. A failed call
 * is only logged.
 */
package com.ralrotix.lotlibrary.ui.fragment;

import com.google.gson.Gson;
import com.ralrotix.lotlibrary.module.LockDeviceBean;
import com.ralrotix.lotlibrary.module.LotResult;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.util.SharedPrefsUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * 获取锁的callback
 */

class LockDeviceCallback implements Callback<LotResult<List<LockDeviceBean>>> {
    final OpenDoorFragment fragment;

    /**
     * Shared with the fragment, which passes in the Gson it used for the same refresh.
     */
    final Gson gson;

    LockDeviceCallback(OpenDoorFragment openDoorFragment, Gson gson) {
        this.fragment = openDoorFragment;
        this.gson = gson;
    }

    /**
     * Only the first device is shown and cached. An empty list clears both the cached device and
     * the label. Any other value of response.code() or getCode() leaves them unchanged.
     */
    @Override
    public void onResponse(Call<LotResult<List<LockDeviceBean>>> call, Response<LotResult<List<LockDeviceBean>>> response) {
        if (response.code() == 200) {
            LotResult<List<LockDeviceBean>> lotResult = response.body();
            if (lotResult.getCode() == 200) {
                if (lotResult.getResult().size() > 0) {
                    LockDeviceBean lockDeviceBean = lotResult.getResult().get(0);
                    this.fragment.binding.tvDevice.setText(lockDeviceBean.getDes());
                    // Stored as JSON so that OpenDoorClickListener can rebuild a LockDeviceBean
                    // and take its did for the open-door request.
                    SharedPrefsUtil.putString(this.fragment.getContext(), "devicesInfo", this.gson.toJson(lockDeviceBean));
                    return;
                }
                SharedPrefsUtil.removeKey(this.fragment.getContext(), "devicesInfo");
                this.fragment.binding.tvDevice.setText("");
            }
        }
    }

    @Override
    public void onFailure(Call<LotResult<List<LockDeviceBean>>> call, Throwable throwable) {
        // Only logs. The label and cache keep whatever state they had, and after freshen() that
        // means both are empty.
        Logger.logError(throwable.getMessage());
    }
}
