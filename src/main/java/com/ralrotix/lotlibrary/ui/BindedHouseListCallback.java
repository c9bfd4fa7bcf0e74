/*
 * Retrofit callback for the bound-house list request of BindedHourseActivity. On HTTP 200 with
 * result code 200 it rebuilds bindList with the bound entries first, then the unbound ones after
 * markUnbind has flagged them, and refreshes the adapter. Result code 300 shows the server message
 * in an alert.
 */
package com.ralrotix.lotlibrary.ui;

import com.ralrotix.lotlibrary.module.HourseBindedBean;
import com.ralrotix.lotlibrary.module.LotResult;
import com.ixdara.baselibrary.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BindedHouseListCallback implements Callback<LotResult<HourseBindedBean>> {
    final BindedHourseActivity activity;

    BindedHouseListCallback(BindedHourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<LotResult<HourseBindedBean>> call, Response<LotResult<HourseBindedBean>> response) {
        // closeDialog is called on every reply, before the body is read.
        activity.closeDialog();
        // A non-200 HTTP status, or a result code other than 200 and 300, leaves bindList and the
        // adapter as they were.
        if (response.code() == 200) {
            LotResult<HourseBindedBean> result = response.body();
            if (result.getCode() == 200) {
                // 已绑定的小区
                activity.bindList.clear();
                activity.bindList.addAll(result.getResult().getBind());
                // 未绑定的小区，先做标记
                activity.bindList.addAll(activity.markUnbind(result.getResult().getUnbind()));

                activity.adapter.notifyDataSetChanged();
            } else if (result.getCode() == 300) {
                activity.showAlertDialog(result.getMsg());
            }
        }
    }

    @Override
    public void onFailure(Call<LotResult<HourseBindedBean>> call, Throwable t) {
        activity.closeDialog();
        Logger.logError(t.getMessage());
    }
}
