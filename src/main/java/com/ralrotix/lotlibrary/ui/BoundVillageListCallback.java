/*
 * Retrofit callback for the bound-house request of ChangeBindActivity. It refills the activity's
 * villageList, refreshes the village adapter and the count label, and then chains into
 * loadCommunityList. The loading dialog is closed in every outcome before anything else runs.
 */
package com.ralrotix.lotlibrary.ui;

import com.ralrotix.lotlibrary.module.HourseBindedBean;
import com.ralrotix.lotlibrary.module.LotResult;
import com.ixdara.baselibrary.util.Logger;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BoundVillageListCallback implements Callback<LotResult<HourseBindedBean>> {
    final ChangeBindActivity activity;

    BoundVillageListCallback(ChangeBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<LotResult<HourseBindedBean>> call, Response<LotResult<HourseBindedBean>> response) {
        this.activity.closeDialog();
        // Two checks apply. The HTTP status must be 200, then the body's own code decides: 200
        // replaces the list, 300 shows the server message, and any other value changes nothing.
        if (response.code() == 200) {
            LotResult<HourseBindedBean> result = response.body();
            if (result.getCode() == 200) {
                List<HourseBindedBean.BindBean> bindList = result.getResult().getBind();
                // The list is cleared rather than replaced because the adapter holds this same
                // list instance, so notifyDataSetChanged then sees the new contents.
                this.activity.villageList.clear();
                // bound houses are shown as village entries
                this.activity.villageList.addAll(this.activity.toVillageList(bindList));
                this.activity.villageAdapter.notifyDataSetChanged();
                this.activity.binding.devicesCountText.setText("已绑定" + this.activity.villageList.size() + "处小区");
                // The community list is requested only after a successful bound-house load, so a
                // failed or rejected response never triggers it.
                this.activity.loadCommunityList();
            } else if (result.getCode() == 300) {
                this.activity.showAlertDialog(result.getMsg());
            }
        }
    }

    @Override
    public void onFailure(Call<LotResult<HourseBindedBean>> call, Throwable t) {
        // A network failure is only logged; the list and label keep their previous contents.
        Logger.logError(t.getMessage());
        this.activity.closeDialog();
    }
}
