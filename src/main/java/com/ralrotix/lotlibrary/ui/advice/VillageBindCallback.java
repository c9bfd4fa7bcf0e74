/*
 * Fills ChooseVillageActivity's list from the user's bound houses. A body code of 200 replaces the
 * villages with the bind entries converted by toVillageList and redraws the list. A body code of
 * 300 shows the server's message. Every outcome, network failure included, closes the loading
 * dialog, and a failure also logs the error.
 */
package com.ralrotix.lotlibrary.ui.advice;

import com.ralrotix.lotlibrary.module.HourseBindedBean;
import com.ralrotix.lotlibrary.module.LotResult;
import com.ixdara.baselibrary.util.Logger;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VillageBindCallback implements Callback<LotResult<HourseBindedBean>> {
    final ChooseVillageActivity activity;

    VillageBindCallback(ChooseVillageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<LotResult<HourseBindedBean>> call, Response<LotResult<HourseBindedBean>> response) {
        // closeDialog() runs first on every outcome.
        activity.closeDialog();
        if (response.code() == 200) {
            LotResult<HourseBindedBean> result = response.body();
            if (result.getCode() == 200) {
                List<HourseBindedBean.BindBean> binds = result.getResult().getBind();
                // Clearing before addAll makes each reply replace the list, so a repeated load
                // never duplicates rows.
                activity.villages.clear();
                activity.villages.addAll(activity.toVillageList(binds));
                activity.adapter.notifyDataSetChanged();
            } else if (result.getCode() == 300) {
                activity.showAlertDialog(result.getMsg());
            }
        }
    }

    @Override
    public void onFailure(Call<LotResult<HourseBindedBean>> call, Throwable throwable) {
        Logger.logError(throwable.getMessage());
        activity.closeDialog();
    }
}
