/*
 * Handles the reply to the bound-houses request for ChooseCommunityActivity. When the HTTP status
 * and the body code are both 200, it converts the bindings with toVillageList, puts them in the
 * activity's bound list, refreshes the search adapter and the count label, and then calls
 * loadCachedCommunities. A body code of 300 shows the server message, and network failures are
 * only logged.
 */
package com.ralrotix.lotlibrary.ui;

import com.ralrotix.lotlibrary.module.HourseBindedBean;
import com.ralrotix.lotlibrary.module.LotResult;
import com.ixdara.baselibrary.util.Logger;

import java.util.List;

class BindedHouseCallback implements retrofit2.Callback<LotResult<HourseBindedBean>> {
    final ChooseCommunityActivity activity;

    BindedHouseCallback(ChooseCommunityActivity activity) {
        this.activity = activity;
    }

    @Override public void onResponse(retrofit2.Call<LotResult<HourseBindedBean>> call,
        retrofit2.Response<LotResult<HourseBindedBean>> response) {
        // Non-200 HTTP statuses are dropped without any message to the user.
        if (response.code() == 200) {
            LotResult<HourseBindedBean> result = response.body();
            int responseCode = result.getCode();
            if (responseCode == 200) {
                List<HourseBindedBean.BindBean> binds =
                    response.body().getResult().getBind();
                // Clearing before addAll replaces the old entries instead of appending, so
                // repeating the request never duplicates bindings.
                activity.bound.clear();
                activity.bound.addAll(activity.toVillageList(binds));

                activity.searchAdapter.notifyDataSetChanged();
                // With three bindings, for example, the label reads 已绑定3处小区.
                activity.binding.devicesCountText.setText("已绑定" + activity.bound.size() + "处小区");

                activity.loadCachedCommunities();
            } else if (responseCode == 300) {
                activity.showMessage(result.getMsg());
            }
        }
    }

    @Override public void onFailure(retrofit2.Call<LotResult<HourseBindedBean>> call, Throwable t) {
        Logger.logError(t.getMessage());
    }
}
