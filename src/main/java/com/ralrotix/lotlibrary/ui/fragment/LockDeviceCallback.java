package com.ralrotix.lotlibrary.ui.fragment;

import com.a.a.k;
import com.ralrotix.lotlibrary.module.LockDeviceBean;
import com.ralrotix.lotlibrary.module.LotResult;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.util.SharedPrefsUtil;

import e.b_2;
import e.d_2;
import e.u;

import java.util.List;

/**
 * 获取锁的callback
 */

class LockDeviceCallback implements d_2<LotResult<List<LockDeviceBean>>> {
    final OpenDoorFragment fragment;

    final k gson;

    LockDeviceCallback(OpenDoorFragment openDoorFragment, k gson) {
        this.fragment = openDoorFragment;
        this.gson = gson;
    }

    /**
     * Only the first device is shown and cached. An empty list clears both the cached device and
     * the label. Any other value of a() or getCode() leaves them unchanged.
     */
    @Override
    public void onResponse(b_2<LotResult<List<LockDeviceBean>>> call, u<LotResult<List<LockDeviceBean>>> response) {
        if (response.a() == 200) {
            LotResult<List<LockDeviceBean>> lotResult = response.b();
            if (lotResult.getCode() == 200) {
                if (lotResult.getResult().size() > 0) {
                    LockDeviceBean lockDeviceBean = lotResult.getResult().get(0);
                    this.fragment.binding.tvDevice.setText(lockDeviceBean.getDes());
                    SharedPrefsUtil.putString(this.fragment.l(), "devicesInfo", this.gson.a(lockDeviceBean));
                    return;
                }
                SharedPrefsUtil.removeKey(this.fragment.l(), "devicesInfo");
                this.fragment.binding.tvDevice.setText("");
            }
        }
    }

    /**
     * A failed query is only logged; the label and the cached device keep their last values.
     */
    @Override
    public void onFailure(b_2<LotResult<List<LockDeviceBean>>> call, Throwable throwable) {
        Logger.logError(throwable.getMessage());
    }
}
